/*
 * Wraps a locator-built stub behind WSSentinelPortType, and lets callers redirect it through the
 * JAX-RPC endpoint-address property. The stub is built again whenever it is still null, so a
 * failed first build is retried on the next use.
 */
package com.ixrobex.sentinel;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

public class WSSentinelPortTypeProxy implements WSSentinelPortType {

  private String _endpoint = null;
  private WSSentinelPortType wSSentinelPortType = null;
  
  public WSSentinelPortTypeProxy() {
    _initWSSentinelPortTypeProxy();
  }
  
  public WSSentinelPortTypeProxy(String endpoint) {
    _endpoint = endpoint;
    _initWSSentinelPortTypeProxy();
  }
  
  /**
   * If an endpoint was given, it overrides the stub's address; otherwise the stub's current
   * address is read back into _endpoint. A ServiceException is swallowed and leaves the stub null.
   */
  private void _initWSSentinelPortTypeProxy() {
    try {
      wSSentinelPortType = (new WSSentinelLocator()).getWSSentinelHttpSoap11Endpoint();
      if (wSSentinelPortType != null) {
        if (_endpoint != null)
          ((Stub)wSSentinelPortType)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((Stub)wSSentinelPortType)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    // Before the stub exists, only the field is stored; a later init then applies it, because
    // _endpoint is no longer null.
    if (wSSentinelPortType != null)
      ((Stub)wSSentinelPortType)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public WSSentinelPortType getWSSentinelPortType() {
    if (wSSentinelPortType == null)
      _initWSSentinelPortTypeProxy();
    return wSSentinelPortType;
  }
  
  public String consultaSentinel(String parametros) throws RemoteException{
    // The stub is built on demand here as well, so calling setEndpoint before first use still
    // redirects this call.
    if (wSSentinelPortType == null)
      _initWSSentinelPortTypeProxy();
    return wSSentinelPortType.consultaSentinel(parametros);
  }
  
  
}
