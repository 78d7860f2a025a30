/*
 * Axis service locator that holds a changeable endpoint address and port name, and builds
 * WSSentinelSoap11BindingStub proxies from them. Each stub reads the address field when it is
 * created, so the address must be set before the stub is requested, and later changes do not reach
 * stubs that already exist. The typed getters, both getPort overloads and setEndpointAddress all
 * work with the single port WSSentinelHttpSoap11Endpoint. Other port names are either rejected or
 * given that same stub.
 */
package com.ixrobex.sentinel;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class WSSentinelLocator extends Service implements WSSentinel {

    public WSSentinelLocator() {
    }


    public WSSentinelLocator(EngineConfiguration config) {
        super(config);
    }

    public WSSentinelLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for WSSentinelHttpSoap11Endpoint
    private java.lang.String WSSentinelHttpSoap11Endpoint_address = "http://localhost:8080/WSSentinel/services/WSSentinel.WSSentinelHttpSoap11Endpoint/";

    /**
     * Returns the localhost default until setWSSentinelHttpSoap11EndpointEndpointAddress or
     * setEndpointAddress replaces it.
     */
    public String getWSSentinelHttpSoap11EndpointAddress() {
        return WSSentinelHttpSoap11Endpoint_address;
    }
    private java.lang.String WSSentinelHttpSoap11EndpointWSDDServiceName = "WSSentinelHttpSoap11Endpoint";

    public String getWSSentinelHttpSoap11EndpointWSDDServiceName() {
        return WSSentinelHttpSoap11EndpointWSDDServiceName;
    }

    public void setWSSentinelHttpSoap11EndpointWSDDServiceName(String name) {
        WSSentinelHttpSoap11EndpointWSDDServiceName = name;
    }

    public WSSentinelPortType getWSSentinelHttpSoap11Endpoint() throws ServiceException {
       URL endpoint;
        try {
            // A malformed address comes out of this method as a ServiceException that wraps the
            // MalformedURLException.
            endpoint = new URL(WSSentinelHttpSoap11Endpoint_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getWSSentinelHttpSoap11Endpoint(endpoint);
    }

    public WSSentinelPortType getWSSentinelHttpSoap11Endpoint(URL portAddress) throws ServiceException {
        try {
            WSSentinelSoap11BindingStub _stub = new WSSentinelSoap11BindingStub(portAddress, this);
            // The port name comes from the WSDD name field, which
            // setWSSentinelHttpSoap11EndpointWSDDServiceName can change before stubs are built.
            _stub.setPortName(getWSSentinelHttpSoap11EndpointWSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            // An AxisFault while building the stub yields null instead of an exception, so callers
            // such as the proxy check for null.
            return null;
        }
    }

    public void setWSSentinelHttpSoap11EndpointEndpointAddress(java.lang.String address) {
        WSSentinelHttpSoap11Endpoint_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // Accepts WSSentinelPortType or any subtype of it; every other interface falls through
            // to the exception below. Anything thrown while building the stub, such as a bad URL,
            // is wrapped in a ServiceException.
            if (WSSentinelPortType.class.isAssignableFrom(serviceEndpointInterface)) {
                WSSentinelSoap11BindingStub _stub = new WSSentinelSoap11BindingStub(new URL(WSSentinelHttpSoap11Endpoint_address), this);
                _stub.setPortName(getWSSentinelHttpSoap11EndpointWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given port name, get the stub implementation.
     * If the port name is not known, the stub for the given interface is used.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        // A null port name falls back to the lookup by interface.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        if ("WSSentinelHttpSoap11Endpoint".equals(inputPortName)) {
            return getWSSentinelHttpSoap11Endpoint();
        }
        else  {
            // An unknown local name still gets the same stub, but the stub is labelled with the
            // requested QName.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        // The namespace here matches the one used for the port QName in getPorts.
        return new QName("http://sentinel.ixrobex.com", "WSSentinel");
    }

    private HashSet ports = null;

    public Iterator getPorts() {
        // The set is built lazily on the first call and holds the one known port.
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://sentinel.ixrobex.com", "WSSentinelHttpSoap11Endpoint"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws ServiceException {
        // Only an exact match on the local name is accepted, and the QName overload passes only
        // its local part, so the namespace is never checked.
        if ("WSSentinelHttpSoap11Endpoint".equals(portName)) {
            setWSSentinelHttpSoap11EndpointEndpointAddress(address);
        }
        else
        { // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
