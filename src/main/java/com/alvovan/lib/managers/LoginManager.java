/*
 * Holds the signed-in Account as a process-wide singleton, caching it in memory and persisting it
 * as JSON under the key "Account" in ComplexPreferences. Login and logout go through
 * RequestsManager; logout also clears the remote logger user, the Tinalytics session and cookies
 * before dropping the account. Setting a null account removes the stored JSON and sets the
 * closeFacebookSession and disconnectFromGooglePlus flags in SharedPrefManager. Permission checks
 * and the user PK come from whatever account getCurrentAccount yields, loaded lazily from
 * preferences. init must run before getInstance returns a non-null instance.
 */
package com.alvovan.lib.managers;

import br.com.kots.mob.complex.preferences.ComplexPreferences;

import com.alvovan.lib.application.AlvoVanApplication;
import com.alvovan.lib.listeners.LoginListener;
import com.alvovan.lib.logger.RemoteLogger;
import com.alvovan.lib.repository.model.Account;
import com.alvovan.lib.repository.model.Permission;
import com.alvovan.lib.server.ProfileFetchManager;
import com.alvovan.lib.server.listeners.UpdateProfileListener;

import java.util.List;

import org.koin.java.KoinJavaComponent;

public class LoginManager {
    /**
     * Stays null until init is called; getInstance never creates it.
     */
    private static LoginManager msInstance = null;
    /**
     * Resolved from Koin when the singleton is constructed, so Koin must already provide a
     * RemoteLogger by then.
     */
    private RemoteLogger remoteLogger = KoinJavaComponent.get(RemoteLogger.class);
    /**
     * In-memory copy of the stored account; null means either logged out or not yet loaded from
     * preferences.
     */
    private Account mCurrentAccount;

    private LoginManager() {
        super();
    }

    public static LoginManager init(){
        if(null == msInstance){
            msInstance = new LoginManager();
        }
        return msInstance;
    }

    public static LoginManager getInstance(){
        return msInstance;
    }

    public boolean isUserHasPermissionsForPremiumGame(String product) {
        Account account = getCurrentAccount();
        if (account == null) {
            return false;
        }
        List<Permission> permissionList = account.getPermissions();
        if (permissionList == null || permissionList.isEmpty()){
            return false;
        }
        // Returns on the first match; e.g. permissions [A, B] with product B returns true on the
        // second pass, and no account or an empty or null list gives false.
        for (Permission permission : permissionList) {
            // The product "it.alvovan.content.allalbums" unlocks every premium game.
            if (permission.getProduct().equals(product)
                    || permission.getProduct().equals("it.alvovan.content.allalbums")) {
                return true;
            }
        }
        return false;
    }

    public String getCurrentUserPK() {
        // Defaults to "0" when no account is available, so callers always receive a string.
        String currentUserPK = "0";
        Account account = getCurrentAccount();
        if (account != null) {
            currentUserPK = String.valueOf(account.getUser_pk());
        }
        return currentUserPK;
    }

    public Account getCurrentAccount() {
        // Preferences are read only while the cache is empty and a ComplexPreferences instance
        // exists; otherwise the cached value, possibly null, is returned.
        if (mCurrentAccount == null && ComplexPreferences.getInstance() != null) {
            mCurrentAccount = (Account) ComplexPreferences.getInstance().getJsonObject("Account", Account.class);
        }
        return mCurrentAccount;
    }

    public void setCurrentAccount(Account account) {
        // With no ComplexPreferences instance the call is ignored entirely, including the
        // in-memory cache.
        if (ComplexPreferences.getInstance() == null) return;

        mCurrentAccount = account;
        if (account != null) {
            ComplexPreferences.getInstance().putJsonObject("Account", account, Account.class);
            ComplexPreferences.getInstance().commit();
        }
        else {
            // User loged out
            ComplexPreferences.getInstance().removeObject("Account");
            ComplexPreferences.getInstance().commit();

            SharedPrefManager.getInstance().putBoolean("closeFacebookSession", true);
            SharedPrefManager.getInstance().putBoolean("disconnectFromGooglePlus", true);
        }
    }

    public void setUserPermissions(List<Permission> permissions) {
        Account account = getCurrentAccount();
        if (account != null) {
            account.setPermissions(permissions);
            // Writes the changed account back so the new permissions are persisted, not only
            // cached.
            setCurrentAccount(account);
        }
    }

    public boolean isLoggedIn() {
        // Checks only the cached field, so it reports false after a restart until
        // getCurrentAccount or setCurrentAccount fills the cache.
        return mCurrentAccount != null;
    }

    public void loginQR(String qrRequestText, final LoginListener loginListener) {
        if (isLoggedIn()) {
            if (loginListener != null) {
                loginListener.alreadyLoggedIn();
            }
            return;
        }
        // QR login passes null username and password with the QR text as the third argument.
        RequestsManager.getInstance().login(null, null, qrRequestText, loginListener);
    }

    public void login(final String username, final String password, final LoginListener loginListener) {
        if (!isLoggedIn()) {
            RequestsManager.getInstance().login(username, password, null, loginListener);
        } else {
            if (loginListener != null) {
                loginListener.alreadyLoggedIn();
            }
        }
    }

    public void logout(final LoginListener loginListener) {
        // Only runs while an account is cached; otherwise the listener hears alreadyLoggedOut.
        if (isLoggedIn()) {
            RequestsManager.getInstance().logoutRequest(loginListener);
            //	Clear remote logger user
            remoteLogger.clearUser();

            //	Log out out Tinalytics
            Tinalytics.logout();

            // LOG_OUT_REQUEST falls to the default branch of notifyListeners, so this currently
            // triggers nothing.
            notifyListeners(LoginStatusEnum.LOG_OUT_REQUEST);

            SharedPrefManager.getInstance().removeCookies(AlvoVanApplication.getAppContext());

            // Done last; the null account removes the stored JSON and sets the session-closing
            // flags.
            getInstance().setCurrentAccount(null);
        } else {
            if (loginListener != null) {
                loginListener.alreadyLoggedOut();
            }
        }
    }

    void notifyListeners(LoginStatusEnum status) {
        switch (status) {
            case LOGGED_IN:
                // A login triggers a profile fetch with no listener.
                fetchUser(null);
                break;
            //Currently there are no other handlers
            default:
                break;
        }
    }

    public void fetchUser(final UpdateProfileListener listener) {
        // Both flags are passed as false; results are forwarded only when a listener was given.
        ProfileFetchManager.getInstance().fetchProfile(false, false, new UpdateProfileListener() {
            @Override
            public void onProfileFetched() {
                // Re-saves the cached account so its state after the fetch is persisted; if no
                // account is cached or stored this passes null and runs the logged-out branch of
                // setCurrentAccount.
                setCurrentAccount(getCurrentAccount());

                if (listener != null) {
                    listener.onProfileFetched();
                }
            }

            @Override
            public void onErrorOccurred(Exception e) {
                if (listener != null) {
                    listener.onErrorOccurred(e);
                }
            }
        });
    }

    public enum LoginStatusEnum {
        LOGGED_IN, LOGGED_OUT, LOG_OUT_REQUEST;
    }
}
