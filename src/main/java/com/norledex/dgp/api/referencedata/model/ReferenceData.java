/*
 * Holds one item of a reference-data selection as a plain Jackson bean. The no-arg constructor
 * creates it empty, the setters fill it, and each getter's @JsonProperty fixes its JSON key.
 * CashFlow embeds two of these, for its category and its frequency, so these keys appear nested in
 * a cash flow's JSON.
 */
package com.norledex.dgp.api.referencedata.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This POJO represents an item of a selection of reference data
 */
public class ReferenceData {

  private Long referenceDataId;
  private String selectionName;
  /**
   * Each item carries both a display text and a code, and the class keeps them separate without
   * deriving one from the other.
   */
  private String selectionItemDisplay;
  private String selectionItemCode;
  private String selectionType;
  /**
   * languageCode is a free string, and nothing here ties it to a locale or checks it against the
   * selection.
   */
  private String languageCode;
  /**
   * sortOrder is a boxed Integer and is only held here, since this class does no ordering. A
   * comparison that unboxes it will throw NullPointerException when it is unset.
   */
  private Integer sortOrder;
  /**
   * Only creation is recorded, and unlike CashFlow and Client there are no last-modified fields.
   */
  private String createdBy;
  private String createdOn;

  public ReferenceData() {
    // default no args constructor
  }

  /**
   * Get referenceDataId
   * 
   * @return referenceDataId
   **/
  @JsonProperty("referenceDataId")
  public Long getReferenceDataId() {
    return referenceDataId;
  }

  public void setReferenceDataId(Long referenceDataId) {
    this.referenceDataId = referenceDataId;
  }

  /**
   * Get selectionName
   * 
   * @return selectionName
   **/
  @JsonProperty("selectionName")
  public String getSelectionName() {
    return selectionName;
  }

  public void setSelectionName(String selectionName) {
    this.selectionName = selectionName;
  }

  /**
   * Get selectionItemDisplay
   * 
   * @return selectionItemDisplay
   **/
  @JsonProperty("selectionItemDisplay")
  public String getSelectionItemDisplay() {
    return selectionItemDisplay;
  }

  public void setSelectionItemDisplay(String selectionItemDisplay) {
    this.selectionItemDisplay = selectionItemDisplay;
  }

  /**
   * Get selectionItemCode
   * 
   * @return selectionItemCode
   **/
  @JsonProperty("selectionItemCode")
  public String getSelectionItemCode() {
    return selectionItemCode;
  }

  public void setSelectionItemCode(String selectionItemCode) {
    this.selectionItemCode = selectionItemCode;
  }

  /**
   * Get selectionType
   * 
   * @return selectionType
   **/
  @JsonProperty("selectionType")
  public String getSelectionType() {
    return selectionType;
  }

  public void setSelectionType(String selectionType) {
    this.selectionType = selectionType;
  }

  /**
   * Get languageCode
   * 
   * @return languageCode
   **/
  @JsonProperty("languageCode")
  public String getLanguageCode() {
    return languageCode;
  }

  public void setLanguageCode(String languageCode) {
    this.languageCode = languageCode;
  }

  /**
   * Get sortOrder
   * 
   * @return sortOrder
   **/
  @JsonProperty("sortOrder")
  public Integer getSortOrder() {
    return sortOrder;
  }

  public void setSortOrder(Integer sortOrder) {
    this.sortOrder = sortOrder;
  }

  /**
   * Get createdBy
   * 
   * @return createdBy
   **/
  @JsonProperty("createdBy")
  public String getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  /**
   * Get createdOn
   * 
   * @return createdOn
   **/
  @JsonProperty("createdOn")
  public String getCreatedOn() {
    return createdOn;
  }

  public void setCreatedOn(String createdOn) {
    this.createdOn = createdOn;
  }
}
