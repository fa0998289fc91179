/*
 * Provides one shared resource type named "interface": getInstance builds it on the first call,
 * while the field is still null, and then hands back the stored object.
 */
package com.fenlalin.easiergov.services;

import com.fenlalin.easiergov.resources.api.AbstractResourceType;
import com.fenlalin.easiergov.resources.api.ResourceType;

public class InterfaceResourceType extends AbstractResourceType implements ResourceType {

    private static InterfaceResourceType INSTANCE = null;
    
    /**
     * Private, so other classes can get an instance only through getInstance.
     */
    private InterfaceResourceType() {
        super();
    }
    
    public static InterfaceResourceType getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new InterfaceResourceType();
        }
        return INSTANCE;
    }
    
    public String getTypeName() {
        return "interface";
    }
}
