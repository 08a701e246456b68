/*
 * Callback contract through which NetworkManager delivers each request's result, tagged by type.
 */
package com.lannorel.android.Network;

public interface NetworkManagerListener {
    public void onNetworkResponseReceived(String s, NetworkManager.RequestType r);

    public void onNetworkResponseFailed(NetworkManager.RequestType r);
}
