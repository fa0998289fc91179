/*
 * Checks that each of the three resource types hands out one shared instance from getInstance, and
 * that this instance reports its own lowercase type name.
 */
package com.fenlalin.easiergov.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fenlalin.easiergov.resources.api.ResourceType;

import org.junit.Test;

public class ResourceTypesTest {

    @Test
    public void eachTypeIsOneInstanceNamingItsType() {
        // assertSame compares references, so two calls must return the very same object, not just
        // equal ones.
        assertSame(EndpointResourceType.getInstance(), EndpointResourceType.getInstance());
        assertSame(InterfaceResourceType.getInstance(), InterfaceResourceType.getInstance());
        assertSame(ServiceResourceType.getInstance(), ServiceResourceType.getInstance());

        ResourceType endpoint = EndpointResourceType.getInstance();
        ResourceType itf = InterfaceResourceType.getInstance();
        ResourceType service = ServiceResourceType.getInstance();
        assertEquals("endpoint", endpoint.getTypeName());
        assertEquals("interface", itf.getTypeName());
        assertEquals("service", service.getTypeName());
    }
}
