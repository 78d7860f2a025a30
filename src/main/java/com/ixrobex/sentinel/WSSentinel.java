/*
 * Declares the client service for the Sentinel SOAP endpoint: its configured address, and port
 * stubs for that address or for a given URL.
 */
package com.ixrobex.sentinel;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface WSSentinel extends Service {

    public String getWSSentinelHttpSoap11EndpointAddress();

    public WSSentinelPortType getWSSentinelHttpSoap11Endpoint() throws ServiceException;

    public WSSentinelPortType getWSSentinelHttpSoap11Endpoint(URL portAddress) throws ServiceException;
}
