package com.teldelix.app.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment that loads data only once its view exists and it is marked visible, and forwards
 * lifecycle events to the immersion bar delegate.
 */
public abstract class BaseFragment extends Fragment implements com.gyf.immersionbar.a.a_2 {

    private Context mContext;
    private Unbinder unbinder;
    private com.gyf.immersionbar.a.b_2 immersionBarDelegate = new com.gyf.immersionbar.a.b_2(this);

    private d.a.b.a_2 disposables;

    private boolean isViewCreated;
    private boolean isVisibleToUser;

    // Loads once both the view exists and the fragment is visible to the user.
    private void tryLoadData() {
        if (isViewCreated && isVisibleToUser) {
            initData();
            loadData();
            // Both flags are cleared so each load needs a new onViewCreated and a new visible
            // hint.
            isViewCreated = false;
            isVisibleToUser = false;
        }
    }

    protected void openActivity(Class<?> clazz) {
        // mContext is set in onAttach, so these helpers need an attached fragment.
        Intent intent = new Intent(mContext, clazz);
        startActivity(intent);
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void loadData();

    public void initView() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionBarDelegate.a(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionBarDelegate.a(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionBarDelegate.b(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() != 0) {
            // Inflated with a null parent, so the root's layout params are not resolved against
            // the container.
            return inflater.inflate(getLayoutId(), null);
        }
        // A layout id of 0 falls back to the default Fragment view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionBarDelegate.a();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onViewCreated, which only runs if onCreateView returned a view.
        unbinder.unbind();
        if (disposables != null) {
            if (!disposables.isDisposed()) {
                disposables.a();
                disposables.dispose();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionBarDelegate.a(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        immersionBarDelegate.b();
    }

    @Override
    public void onResume() {
        super.onResume();
        immersionBarDelegate.c();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before tryLoadData so initData and loadData can use the bound views.
        unbinder = ButterKnife.bind(this, view);
        isViewCreated = true;
        tryLoadData();
        // initView runs after the first load attempt, not before it.
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionBarDelegate.b(isVisibleToUser);
        // The hint can arrive before the view exists; the flag is kept until onViewCreated
        // triggers the load.
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            tryLoadData();
        } else {
            // Turning invisible only clears the flag and never cancels a finished load.
            this.isVisibleToUser = false;
        }
    }

    protected void openActivityWithExtras(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void openActivityForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        startActivityForResult(intent, requestCode);
    }

    protected void openActivityForResultWithExtras(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    protected void addDisposable(d.a.b.b_2 b) {
        if (disposables == null) {
            disposables = new d.a.b.a_2();
        }
        disposables.b(b);
    }

    /**
     * These overrides are left empty for subclasses to fill in.
     */
    @Override
    public void d() {

    }

    @Override
    public void e() {

    }

    @Override
    public void g() {

    }

    @Override
    public void h() {

    }

    @Override
    public boolean i() {
        return true;
    }
}
