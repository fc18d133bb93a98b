/*
 * Reference data lookups. The two exists checks differ only in the list suffix the implementation
 * appends to the identifier before querying.
 */
package com.norledex.dgp.api.referencedata.service;

import com.norledex.dgp.api.referencedata.model.ReferenceData;

import java.util.List;

public interface ReferenceDataService {

  List<ReferenceData> getAllReferenceData();

  boolean categoryItemExists(String categoryIdentifier, String categoryItem);

  boolean frequencyItemExists(String frequencyIdentifier, String frequencyItem);
}
