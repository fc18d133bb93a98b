/*
 * Reference data access that lists every row or tests one selection-name and item-code pair.
 */
package com.norledex.dgp.api.referencedata.service;

import com.norledex.dgp.api.referencedata.model.ReferenceData;

import java.util.List;

interface ReferenceDataDao {

  List<ReferenceData> getAllReferenceData();

  boolean selectionItemExists(String itemIdentifier, String itemCode);
}
