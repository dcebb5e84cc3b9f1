package com.weldavio.net;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class ApiDns implements Dns{
    /**
     * Returns IP addresses of {@code hostname}, in the order they will be attempted by OkHttp. If a
     * connection to an address fails, OkHttp will retry the connection with the next address until
     * either a connection is made, the set of IP addresses is exhausted, or a limit is exceeded.
     */
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // A null hostname is reported as a failed lookup rather than passed to the resolver.
        if (hostname == null) throw new UnknownHostException("hostname == null");
        try {
            List<InetAddress> list = new ArrayList<>();
            for (InetAddress address : InetAddress.getAllByName(hostname)) {
                // 优先增加Ipv4地址
                if (address instanceof Inet4Address) {
                    // Each IPv4 address goes to the front so OkHttp tries IPv4 before IPv6. IPv4
                    // addresses therefore end up in reverse resolver order.
                    list.add(0, address);
                } else {
                    list.add(address);
                }
            }
            return list;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
