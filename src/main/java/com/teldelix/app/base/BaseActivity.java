/*
 * Base for the app's activities. onCreate sets things up in a fixed order: content view, view
 * binding, optional status bar styling, then the subclass hooks initData, initEvents and initView.
 * onResume calls reloadOnResume each time the activity comes back. Subclasses supply the layout
 * and the two network hooks, and loadDataByNetwork picks between those hooks by the current
 * connection. RxJava subscriptions given to addDisposable go into one composite that onDestroy
 * disposes along with the view bindings.
 */
package com.teldelix.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.NetworkUtil;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Holds this activity as a Context from onCreate on; it is null before that.
     */
    public Context activity;
    /**
     * Created by the first addDisposable call and left null if none is added, which is why
     * onDestroy checks it.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    protected Unbinder unbinder;


    protected void openActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }


    protected void loadDataByNetwork() {
        LogUtils.logInfo("NetStatus:" + NetworkUtil.isNetworkAvailable());
        // Subclasses call this to load: with a connection it goes to onNetworkAvailable, otherwise
        // to onNoNetwork.
        if (NetworkUtil.isNetworkAvailable()) {
            onNetworkAvailable();
        } else {
            onNoNetwork();
        }
    }

    protected boolean useImmersionBar() {
        return true;
    }

    /**
     * 断网的时候的显示
     */
    protected abstract void onNoNetwork();

    protected abstract void onNetworkAvailable();

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initEvents();

    public void initView(Bundle savedInstanceState) {
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        activity = this;
        // Binding needs the views that setContentView has just inflated, so it must come after
        // that call.
        unbinder = ButterKnife.bind(this);
        if (useImmersionBar()){
            initImmersionBar();
        }
        initData();
        initEvents();
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unbinder is always set, because onCreate binds unconditionally before any destroy.
        unbinder.unbind();
        if (disposables != null) {
            if (!disposables.isDisposed()) {
                disposables.clear();
                disposables.dispose();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadOnResume();
    }

    protected abstract void reloadOnResume();

    protected void openActivityForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, requestCode);
    }

    public void openActivityWithExtras(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void openActivityForResultWithExtras(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void addDisposable(io.reactivex.disposables.Disposable b) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(b);
    }
}
