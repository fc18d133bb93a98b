package com.norledex.dgp.api.referencedata.service;

import com.norledex.dgp.api.common.service.DataServiceException;
import com.norledex.dgp.api.common.service.GenericException;
import com.norledex.dgp.api.referencedata.model.ReferenceData;

import java.util.List;

import org.springframework.core.NestedExceptionUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
class ReferenceDataServiceImpl implements ReferenceDataService {

  /** this is a constant used to help identify the type of reference data that we are checking */
  private static final String CATEGORY_LIST = "CategoryList";

  /** this is a constant used to help identify the type of reference data that we are checking */
  private static final String FREQUENCY_LIST = "FrequencyList";

  /** The reference data DAO. */
  private final ReferenceDataDao referenceDataDao;

  /**
   * Instantiates a new reference data service impl.
   *
   * @param referenceDataDao the reference data DAO
   */
  ReferenceDataServiceImpl(ReferenceDataDao referenceDataDao) {
    this.referenceDataDao = referenceDataDao;
  }

  @Override
  @Transactional(readOnly = true)
  public List<ReferenceData> getAllReferenceData() {
    try {
      return this.referenceDataDao.getAllReferenceData();
    } catch (Exception e) {
      // DataServiceException passes through unchanged. Every other exception is wrapped in a
      // GenericException whose message includes the cause's message.
      if (e instanceof DataServiceException) {
        throw e;
      }

      throw new GenericException(
          NestedExceptionUtils.buildMessage("Error during retreiving all the ReferenceData", e), e);
    }
  }

  @Override
  @Transactional(readOnly = true)
  public boolean categoryItemExists(String categoryIdentifier, String categoryItem) {
    try {
      // A null identifier becomes the text nullCategoryList rather than null. Only a null item
      // trips the helper's check, and that UnsupportedOperationException arrives here wrapped in a
      // GenericException.
      return this.referenceDataDao.selectionItemExists(categoryIdentifier + CATEGORY_LIST,
          categoryItem);
    } catch (Exception e) {
      if (e instanceof DataServiceException) {
        throw e;
      }

      throw new GenericException(
          NestedExceptionUtils.buildMessage("Error during checking if categoryItemExists "
              + "for the following values: " + categoryIdentifier + ", " + categoryItem, e),
          e);
    }
  }

  @Override
  @Transactional(readOnly = true)
  public boolean frequencyItemExists(String frequencyIdentifier, String frequencyItem) {
    try {
      // A null identifier becomes nullFrequencyList, the same as in the category lookup.
      return this.referenceDataDao.selectionItemExists(frequencyIdentifier + FREQUENCY_LIST,
          frequencyItem);
    } catch (Exception e) {
      if (e instanceof DataServiceException) {
        throw e;
      }

      throw new GenericException(
          NestedExceptionUtils.buildMessage("Error during checking if frequencyItemExists "
              + "for the following values: " + frequencyIdentifier + ", " + frequencyItem, e),
          e);
    }
  }
}
