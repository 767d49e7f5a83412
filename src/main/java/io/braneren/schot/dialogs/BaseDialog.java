/*
 * A fragment that shows a header, title, editable text field and one button, filled from the
 * arguments given to newInstance. onCreate copies the arguments into fields, and onViewCreated
 * binds the views and writes those values into them. A button press dismisses the dialog and
 * passes the dialog code and the typed text to the host, which onAttach requires to implement
 * OnDialogDoneListener.
 */
package io.braneren.schot.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.braneren.schot.R;
import io.braneren.schot.base.BaseFragment;

public class BaseDialog extends BaseFragment implements View.OnClickListener
{
    @BindView(R.id.dialog_header)
    TextView mHeader;

    @BindView(R.id.dialog_title)
    TextView mTitle;

    @BindView(R.id.dialog_edit)
    EditText mEdit;

    @BindView(R.id.dialog_button)
    Button mButton;

    String headerText;

    String titleText;

    String hintText;

    String contentText;

    String buttonText;

    Integer dialogCode;

    /**
     * putInt unboxes code, so a null code fails here; the strings may be null.
     */
    public static BaseDialog newInstance(Integer code, String header, String title, String button,
                                         String hint, String text) {
        Bundle args = new Bundle();
        args.putInt("DIALOGCODE", code);
        args.putString("HEADER", header);
        args.putString("TITLE", title);
        args.putString("BUTTON", button);
        args.putString("HINT", hint);
        args.putString("CONTENT", text);

        BaseDialog fragment = new BaseDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.dialog_base, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to a context that does not implement the listener fails at once with a
        // RuntimeException.
        if (context instanceof OnDialogDoneListener) {
            listener = (OnDialogDoneListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnDialogDoneListener");
        }
    }

    public interface OnDialogDoneListener
    {
        void onDialogDone(int dialogCode, String text);
    }

    OnDialogDoneListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Reading from arguments instead of constructor parameters lets the values come back when
        // the system recreates the fragment.
        if (getArguments() != null)
        {
            dialogCode = getArguments().getInt("DIALOGCODE");
            headerText = getArguments().getString("HEADER");
            titleText = getArguments().getString("TITLE");
            buttonText = getArguments().getString("BUTTON");
            hintText = getArguments().getString("HINT");
            contentText = getArguments().getString("CONTENT");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // ButterKnife fills the four view fields through BaseDialog_ViewBinding, and the returned
        // Unbinder goes to the base class through setUnbinder. The binding must happen before the
        // setText calls below.
        setUnbinder(ButterKnife.bind(this, view));

        mHeader.setText(headerText);
        mTitle.setText(titleText);
        mEdit.setHint(hintText);
        mEdit.setText(contentText);
        mButton.setText(buttonText);

        mButton.setOnClickListener(this);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();

        listener = null;
    }

    @Override
    public void onClick(View v) {
        getDialog().dismiss();

        // listener is set to null in onDetach(), so the callback is skipped after that.
        if (listener != null) {
            // The code reported is the one passed to newInstance, so one host can tell several
            // dialogs apart.
            listener.onDialogDone(dialogCode, mEdit.getText().toString());
        }
    }
}
