/*
 * Fragment base that keeps an Unbinder from its subclass and unbinds it when the view is
 * destroyed; without setUnbinder nothing is unbound.
 */
package io.braneren.schot.base;

import android.support.v4.app.Fragment;

import butterknife.Unbinder;

public class BaseSupportFragment extends Fragment {

    private Unbinder unbinder;

    protected void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }
}
