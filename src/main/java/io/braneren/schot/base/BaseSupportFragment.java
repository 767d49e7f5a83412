package io.braneren.schot.base;

import android.support.v4.app.l;

import butterknife.Unbinder;

public class BaseSupportFragment extends l {

    private Unbinder unbinder;

    protected void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    @Override
    public void f() {
        super.f();
        // Optional: nothing is unbound if setUnbinder was never called.
        if (unbinder != null) unbinder.unbind();
    }
}
