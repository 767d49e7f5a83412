/*
 * Shows one zoomable floor-plan image, chosen through a hotel radio group and two per-hotel floor
 * groups. Every group reports to onCheckedChanged. For a hotel it swaps which floor group is
 * visible; for a floor it hands that floor's drawable to showBlueprint, which sets the image and
 * creates or refreshes the PhotoViewAttacher. onCreateView must attach the listeners before it
 * checks the first hotel, since that check is what leads to the first image.
 */
package io.braneren.schot.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.braneren.schot.R;
import io.braneren.schot.base.TitledFragment;
import uk.co.senab.photoview.PhotoViewAttacher;

public class BlueprintsFragment extends TitledFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.blueprints_radiogroup_hotel)
    RadioGroup mHotelRadioGroup;
    @BindView(R.id.blueprints_radiogroup_floor_enjoy)
    RadioGroup mEnjoyFloorRadioGroup;
    @BindView(R.id.blueprints_radiogroup_floor_sheraton)
    RadioGroup mSheratonFloorRadioGroup;

    @BindView(R.id.imageView)
    ImageView mBlueprintContainer;

    /**
     * Created on the first image of a view and reused after that. It is reset to null whenever a
     * new view is inflated.
     */
    PhotoViewAttacher attacher;

    public static BlueprintsFragment newInstance() {
        return new BlueprintsFragment();
    }

    /**
     * Skipped while the view is unbound. Later calls keep the attacher and call update, so the
     * zoom state is recomputed for the new drawable.
     */
    private void showBlueprint(int drawableId) {
        if (mBlueprintContainer != null) {
            mBlueprintContainer.setImageResource(drawableId);
            if (attacher == null) {
                attacher = new PhotoViewAttacher(mBlueprintContainer);
            } else {
                attacher.update();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_blueprints, container, false);
        setUnbinder(ButterKnife.bind(this, v));
        // A new view needs its own attacher.
        attacher = null;

        mHotelRadioGroup.setOnCheckedChangeListener(this);
        mEnjoyFloorRadioGroup.setOnCheckedChangeListener(this);
        mSheratonFloorRadioGroup.setOnCheckedChangeListener(this);

        // Fires onCheckedChanged for the hotel, which checks floor 0 and fires again, so the first
        // floor's image shows without a tap.
        mHotelRadioGroup.check(R.id.blueprints_radiobutton_enjoy);
        return v;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.feature_title_blueprints);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // clearCheck on the hidden group reports -1, which matches no case and so draws nothing.
        switch (checkedId) {
            case R.id.blueprints_radiobutton_enjoy:
                mSheratonFloorRadioGroup.setVisibility(View.GONE);
                // Without this, checking floor 0 on a later return to this hotel would not fire,
                // because RadioGroup ignores a check of its current choice.
                mSheratonFloorRadioGroup.clearCheck();
                mEnjoyFloorRadioGroup.setVisibility(View.VISIBLE);
                mEnjoyFloorRadioGroup.check(R.id.blueprints_radiobutton_enjoy_floor0);
                break;
            case R.id.blueprints_radiobutton_sheraton:
                mEnjoyFloorRadioGroup.setVisibility(View.GONE);
                mEnjoyFloorRadioGroup.clearCheck();
                mSheratonFloorRadioGroup.setVisibility(View.VISIBLE);
                mSheratonFloorRadioGroup.check(R.id.blueprints_radiobutton_sheraton_floor0);
                break;
            case R.id.blueprints_radiobutton_enjoy_floor0:
                showBlueprint(R.drawable.img_blueprint_enjoy_piso2);
                break;
            case R.id.blueprints_radiobutton_enjoy_floor1:
                showBlueprint(R.drawable.img_blueprint_enjoy_piso3);
                break;
            case R.id.blueprints_radiobutton_sheraton_floor0:
                showBlueprint(R.drawable.img_blueprint_sheraton_subt1);
                break;
            case R.id.blueprints_radiobutton_sheraton_floor1:
                showBlueprint(R.drawable.img_blueprint_sheraton_lobby);
                break;
            case R.id.blueprints_radiobutton_sheraton_floor2:
                showBlueprint(R.drawable.img_blueprint_sheraton_piso2);
                break;
        }

    }
}
