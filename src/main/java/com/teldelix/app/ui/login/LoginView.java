package com.teldelix.app.ui.login;

/**
 * What the login presenter asks of the login screen.
 */
public interface LoginView {

    /** Receives the presenter once it is created; the view keeps it and starts it. */
    void setPresenter(LoginPresenter presenter);

    void showMessage(String message);

    /**
     * True shows the loading indicator and false hides it.
     */
    void showLoading(boolean show);

    /** Called after a successful login; the view decides where to go from the binding state. */
    void navigateAfterLogin();

    /**
     * Takes no text, so the view chooses what a failed login shows.
     */
    void showLoginFailure();
}
