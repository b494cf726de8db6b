/*
 * Base for the app's lazily loading fragments. Data loads only when both the view exists and
 * setUserVisibleHint(true) has arrived, in either order. At that point initData, loadData,
 * initView and initViews run and both flags are reset. Each lifecycle event is also forwarded to
 * an ImmersionProxy that works with this class's ImmersionOwner callbacks. View bindings and the
 * RxJava subscriptions gathered by addDisposable are released in onDestroyView, so a recreated
 * view starts fresh.
 */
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

public abstract class BaseFragment extends Fragment implements com.gyf.immersionbar.components.ImmersionOwner {

    /**
     * Set in onAttach; the openActivity helpers build their Intents from it, so they need the
     * fragment to be attached.
     */
    private Context mContext;
    private Unbinder unbinder;
    /**
     * Gets this fragment as its owner; each lifecycle override below forwards its event to it.
     */
    private com.gyf.immersionbar.components.ImmersionProxy immersionBarDelegate = new com.gyf.immersionbar.components.ImmersionProxy(this);

    /**
     * Made lazily by addDisposable and reset to null in onDestroyView, because a disposed
     * composite disposes anything added to it later.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Set in onViewCreated; together with isVisibleToUser it gates tryLoadData, which clears both
     * after loading.
     */
    private boolean isViewCreated;
    private boolean isVisibleToUser;

    // Loads once both the view exists and the fragment is visible to the user.
    private void tryLoadData() {
        if (isViewCreated && isVisibleToUser) {
            initData();
            loadData();
            // Clearing both means a later load needs a new view and a new true hint. For example,
            // a recreated view does not load in onViewCreated until setUserVisibleHint(true) comes
            // again.
            isViewCreated = false;
            isVisibleToUser = false;
            // initView runs after the first load attempt, not before it: a fragment created
            // off-screen sets up its views when it is first shown, after initData.
            initView();
            initViews();
        }
    }

    protected void openActivity(Class<?> clazz) {
        Intent intent = new Intent(mContext, clazz);
        startActivity(intent);
    }

    protected void openActivity(Class<?> clazz, Bundle bundle) {
        openActivityWithExtras(clazz, bundle);
    }

    protected void openActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        openActivityForResultWithExtras(clazz, bundle, requestCode);
    }

    protected abstract int getLayoutId();

    /** Reads arguments and saved state before the first load; subclasses extend it. */
    protected void initData() {
    }

    /** Requests the fragment's data; a hook for subclasses that load after initData. */
    protected void loadData() {
    }

    protected void initView() {
    }

    /** Sets up views after initView; some fragments write their view set-up under this name. */
    protected void initViews() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionBarDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionBarDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionBarDelegate.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A zero layout id falls back to Fragment's own onCreateView; otherwise the layout is
        // inflated without attaching it to the container.
        if (getLayoutId() != 0) {
            return inflater.inflate(getLayoutId(), null);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionBarDelegate.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is set only in onViewCreated, which does not run when no view was created,
        // so it may be null here. Nulling it leaves nothing stale for the next view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (disposables != null) {
            if (!disposables.isDisposed()) {
                disposables.clear();
                disposables.dispose();
            }
            disposables = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionBarDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        immersionBarDelegate.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        immersionBarDelegate.onResume();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is bound first and then marked created; if the true hint came earlier,
        // tryLoadData loads right away.
        unbinder = ButterKnife.bind(this, view);
        isViewCreated = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionBarDelegate.setUserVisibleHint(isVisibleToUser);
        // Only a true hint can trigger a load; a false hint just clears the flag, so a view
        // created later waits for the next true hint.
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            tryLoadData();
        } else {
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

    protected void addDisposable(io.reactivex.disposables.Disposable b) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(b);
    }

    /**
     * These empty ImmersionOwner callbacks are left for subclasses to override.
     */
    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public void onLazyAfterView() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    // Fragments that style the status bar override this; the others leave the bar as it is.
    @Override
    public void initImmersionBar() {
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
