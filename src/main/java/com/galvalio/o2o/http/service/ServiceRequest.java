/*
 * Subclass of PlaceholderService that adds no members of its own.
 */
package com.galvalio.o2o.http.service;

import com.galvalio.o2ocommon.ffservice.v.PlaceholderService;

public class ServiceRequest extends PlaceholderService {
}
