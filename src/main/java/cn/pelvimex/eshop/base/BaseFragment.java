/*
 * Base class for the app's fragments. The RxBus subscription is made in onCreate and dropped in
 * onDestroy, so it lasts as long as the fragment. The view is different: onCreateView inflates it
 * from getLayoutID, binds it with ButterKnife and then calls initView, and onDestroyView unbinds
 * it. Each String posted on RxBus is passed first to handleMessage and then to handleRxMsg. A
 * subclass can therefore react to a sign-in through refreshLogin, or to any other message by
 * overriding handleRxMsg.
 */
package cn.pelvimex.eshop.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pelvimex.eshop.utils.common.RxBus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Base of the fragments: inflates the layout, binds the views and hands the RxBus messages to
 * handleMessage and handleRxMsg.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    private Subscription rxSubscription;

    protected abstract int getLayoutID();

    protected abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription starts before any view exists, so a message can arrive while the
        // fragment has no bound views. Overrides of the handlers must not assume that the views
        // exist.
        rxSubscription = RxBus.getInstance().toObservable(String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String messageType) {
                handleMessage(messageType);
                handleRxMsg(messageType);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView runs only after binding, so fields bound by ButterKnife are already set when it
        // runs.
        initView();
        return view;
    }

    /** A message posted on RxBus; "refresh_logiin" (a new sign-in) calls refreshLogin. */
    protected void handleMessage(String messageType) {
        if ("refresh_logiin".equals(messageType)) {
            refreshLogin();
        }
    }

    public void handleRxMsg(String messageType) {
    }

    protected void refreshLogin() {
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rxSubscription.unsubscribe();
    }
}
