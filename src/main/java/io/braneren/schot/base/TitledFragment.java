package io.braneren.schot.base;

import android.os.Bundle;

public abstract class TitledFragment extends BaseSupportFragment {
    protected abstract String getTitle();


    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        // Each subclass supplies the title; it is set after super.d runs.
        j().setTitle(getTitle());
    }
}
