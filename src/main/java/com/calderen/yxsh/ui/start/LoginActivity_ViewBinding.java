/*
 * Binds a LoginActivity's form to its fields by id. This covers the back image, the loginWx,
 * loginQq, loginGoregist and loginFogetpassword text views, the phone and password inputs, and the
 * loginLogin button. Six of these, all except the two EditText fields, get debounced listeners
 * that each call the activity's single onViewClicked, so that one method receives every tap along
 * with the tapped view. Lookups throw, naming the field, if an id is missing or the view has the
 * wrong type. unbind nulls all eight fields, removes the six listeners and throws if called a
 * second time.
 */
package com.calderen.yxsh.ui.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderen.yxsh.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private LoginActivity target;

    /**
     * One field per clickable view, each kept so that unbind can remove its listener.
     */
    private View viewLoginBack;
    private View viewLoginWx;
    private View viewLoginQq;
    private View viewLoginGoregist;
    private View viewLoginFogetpassword;
    private View viewLoginLogin;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the whole window from its decor view, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.login_back, "field 'loginBack' and method 'onViewClicked'");
        target.loginBack = Utils.castView(view, R.id.login_back, "field 'loginBack'", ImageView.class);
        viewLoginBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each clickable view goes through the same four steps: it is found untyped, cast, stored
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.login_wx, "field 'loginWx' and method 'onViewClicked'");
        target.loginWx = Utils.castView(view, R.id.login_wx, "field 'loginWx'", TextView.class);
        viewLoginWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_qq, "field 'loginQq' and method 'onViewClicked'");
        target.loginQq = Utils.castView(view, R.id.login_qq, "field 'loginQq'", TextView.class);
        viewLoginQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_goregist, "field 'loginGoregist' and method 'onViewClicked'");
        target.loginGoregist = Utils.castView(view, R.id.login_goregist, "field 'loginGoregist'", TextView.class);
        viewLoginGoregist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_fogetpassword, "field 'loginFogetpassword' and method 'onViewClicked'");
        target.loginFogetpassword = Utils.castView(view, R.id.login_fogetpassword, "field 'loginFogetpassword'", TextView.class);
        viewLoginFogetpassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The phone and password inputs get no listener from this binding.
        target.loginPhoneno = Utils.findRequiredViewAsType(source, R.id.login_phoneno, "field 'loginPhoneno'", EditText.class);
        target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_login, "field 'loginLogin' and method 'onViewClicked'");
        target.loginLogin = Utils.castView(view, R.id.login_login, "field 'loginLogin'", Button.class);
        viewLoginLogin = view;
        // Debounced, so repeated fast taps on loginLogin reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing the fields makes a second unbind fail fast at the
        // check above.
        this.target = null;

        target.loginBack = null;
        target.loginWx = null;
        target.loginQq = null;
        target.loginGoregist = null;
        target.loginFogetpassword = null;
        target.loginPhoneno = null;
        target.loginPassword = null;
        target.loginLogin = null;

        // Removing the listeners breaks the chain from each view back to the activity captured by
        // the click classes.
        viewLoginBack.setOnClickListener(null);
        viewLoginBack = null;
        viewLoginWx.setOnClickListener(null);
        viewLoginWx = null;
        viewLoginQq.setOnClickListener(null);
        viewLoginQq = null;
        viewLoginGoregist.setOnClickListener(null);
        viewLoginGoregist = null;
        viewLoginFogetpassword.setOnClickListener(null);
        viewLoginFogetpassword = null;
        viewLoginLogin.setOnClickListener(null);
        viewLoginLogin = null;
    }
}
