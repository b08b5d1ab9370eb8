/*
 * Walks the device's network interfaces for its own address in the requested family.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * This device's own network address, sent along with requests the server checks.
 */
public class IpUtils {

    /** The first address of an active interface that is not loopback; IPv4 when type is 1. */
    public static String getIpAddress(Context context, int type) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) continue;
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Any type other than 1 takes the first address that is not IPv4.
                    if ((type == 1) == (address instanceof Inet4Address)) return address.getHostAddress();
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // "" is also the answer when no interface has a matching address or when listing the
        // interfaces fails.
        return "";
    }
}
