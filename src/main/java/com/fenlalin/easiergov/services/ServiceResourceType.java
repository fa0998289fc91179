/*
 * Provides one shared resource type named "service": getInstance creates it on the first call,
 * while the field is still null, and then returns the stored object to later callers.
 */
package com.fenlalin.easiergov.services;

import com.fenlalin.easiergov.resources.api.AbstractResourceType;
import com.fenlalin.easiergov.resources.api.ResourceType;

/**
 * Service resource type
 */
public class ServiceResourceType extends AbstractResourceType implements ResourceType {
    
    private static ServiceResourceType INSTANCE = null;
    
    /**
     * Private, so other classes can get an instance only through getInstance.
     */
    private ServiceResourceType() {
        super();
    }
    
    public static ServiceResourceType getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ServiceResourceType();
        }
        return INSTANCE;
    }
    
    public String getTypeName() {
        return "service";
    }

}
