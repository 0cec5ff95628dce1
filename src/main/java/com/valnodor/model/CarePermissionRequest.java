/*
 * Request body holder wrapping a single IntValidateCarePermissionIO; the field stays null until
 * setIntValidateCarePermissionIO is called.
 */
package com.valnodor.model;

public class CarePermissionRequest {

     private IntValidateCarePermissionIO intValidateCarePermissionIO;

    public IntValidateCarePermissionIO getIntValidateCarePermissionIO() {
        return intValidateCarePermissionIO;
    }

    public void setIntValidateCarePermissionIO(IntValidateCarePermissionIO intValidateCarePermissionIO) {
        this.intValidateCarePermissionIO = intValidateCarePermissionIO;
    }
}
