package io.braneren.schot.base;

import android.os.Bundle;

public abstract class TitledFragment extends BaseSupportFragment {
    protected abstract String getTitle();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each subclass supplies the title; it is set after super.onActivityCreated runs.
        getActivity().setTitle(getTitle());
    }
}
