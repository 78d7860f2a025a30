/*
 * Remote interface for the single SOAP operation, which takes and returns plain strings.
 */
package com.ixrobex.sentinel;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface WSSentinelPortType extends Remote {
    public String consultaSentinel(String parametros) throws RemoteException;
}
