/*
 * Provides one shared resource type named "endpoint": getInstance builds it on the first call,
 * while the field is still null, and then hands back the stored object.
 */
package com.fenlalin.easiergov.services;

import com.fenlalin.easiergov.resources.api.AbstractResourceType;
import com.fenlalin.easiergov.resources.api.ResourceType;

public class EndpointResourceType extends AbstractResourceType implements ResourceType {

    private static EndpointResourceType INSTANCE = null;
    
    /**
     * Private, so other classes can get an instance only through getInstance.
     */
    private EndpointResourceType() {
        super();
    }
    
    public static EndpointResourceType getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EndpointResourceType();
        }
        return INSTANCE;
    }
    
    public String getTypeName() {
        return "endpoint";
    }
}
