/*
 * Holds one cash flow of a client as a plain bean that Jackson can build and write. The public
 * no-arg constructor lets it be created empty and filled through the setters, and each
 * @JsonProperty on a getter fixes the JSON key for that field. It nests a Client and two
 * ReferenceData items and uses the CashFlowTypeEnum and CurrencyCodeEnum constants, so one JSON
 * object carries the client and the chosen category and frequency items with it. No method checks,
 * parses or copies anything, and every field starts null and holds exactly what was last set.
 */
package com.norledex.dgp.api.cashflow.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.norledex.dgp.api.client.model.Client;
import com.norledex.dgp.api.common.model.CashFlowTypeEnum;
import com.norledex.dgp.api.common.model.CurrencyCodeEnum;
import com.norledex.dgp.api.referencedata.model.ReferenceData;

/**
 * This POJO represents a cash flow of a client
 */
public class CashFlow {

  private Long cashFlowId;
  private String cashFlowName;
  /**
   * Typed as CashFlowTypeEnum, so only INCOME or EXPENSE can be held, or null when unset. Those
   * constant names equal their stored values, so the JSON text is the same whether the enum is
   * written by name or by toString.
   */
  private CashFlowTypeEnum cashFlowType;
  /**
   * Category and frequency are whole ReferenceData objects rather than codes, so the JSON nests
   * each item with its id, display text and code.
   */
  private ReferenceData cashFlowCategoryRefData;
  private ReferenceData frequencyRefData;
  private CurrencyCodeEnum currencyCode;
  /**
   * The amount is kept as text, not a number, and this class neither parses nor checks it. A value
   * such as "1200.50" passes through exactly as given, and so does an empty or malformed string.
   */
  private String amount;
  private Client primaryClient;
  private String createdBy;
  /**
   * The audit fields are plain strings with no date format enforced here.
   */
  private String createdOn;
  private String lastModifiedBy;
  private String lastModifiedOn;

  public CashFlow() {
    // default no args constructor
  }

  /**
   * Get cashFlowId
   * 
   * @return cashFlowId
   **/
  @JsonProperty("cashFlowId")
  public Long getCashFlowId() {
    return cashFlowId;
  }

  public void setCashFlowId(Long cashFlowId) {
    this.cashFlowId = cashFlowId;
  }

  /**
   * Get cashFlowName
   * 
   * @return cashFlowName
   **/
  @JsonProperty("cashFlowName")
  public String getCashFlowName() {
    return cashFlowName;
  }

  public void setCashFlowName(String cashFlowName) {
    this.cashFlowName = cashFlowName;
  }

  /**
   * Get cashFlowType
   * 
   * @return cashFlowType
   **/
  @JsonProperty("cashFlowType")
  public CashFlowTypeEnum getCashFlowType() {
    return cashFlowType;
  }

  public void setCashFlowType(CashFlowTypeEnum cashFlowType) {
    this.cashFlowType = cashFlowType;
  }

  /**
   * Get cashFlowCategoryRefData
   * 
   * @return cashFlowCategoryRefData
   **/
  @JsonProperty("cashFlowCategoryRefData")
  public ReferenceData getCashFlowCategoryRefData() {
    return cashFlowCategoryRefData;
  }

  public void setCashFlowCategoryRefData(ReferenceData cashFlowCategoryRefData) {
    this.cashFlowCategoryRefData = cashFlowCategoryRefData;
  }

  /**
   * Get frequencyRefData
   * 
   * @return frequencyRefData
   **/
  @JsonProperty("frequencyRefData")
  public ReferenceData getFrequencyRefData() {
    return frequencyRefData;
  }

  public void setFrequencyRefData(ReferenceData frequencyRefData) {
    this.frequencyRefData = frequencyRefData;
  }

  /**
   * Get currencyCode
   * 
   * @return currencyCode
   **/
  @JsonProperty("currencyCode")
  public CurrencyCodeEnum getCurrencyCode() {
    return currencyCode;
  }

  public void setCurrencyCode(CurrencyCodeEnum currencyCode) {
    this.currencyCode = currencyCode;
  }

  /**
   * Get amount
   * 
   * @return amount
   **/
  @JsonProperty("amount")
  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  /**
   * Get primaryClient
   * 
   * @return primaryClient
   **/
  @JsonProperty("primaryClient")
  public Client getPrimaryClient() {
    return primaryClient;
  }

  public void setPrimaryClient(Client primaryClient) {
    this.primaryClient = primaryClient;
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

  /**
   * Get lastModifiedBy
   * 
   * @return lastModifiedBy
   **/
  @JsonProperty("lastModifiedBy")
  public String getLastModifiedBy() {
    return lastModifiedBy;
  }

  public void setLastModifiedBy(String lastModifiedBy) {
    this.lastModifiedBy = lastModifiedBy;
  }

  /**
   * Get lastModifiedOn
   * 
   * @return lastModifiedOn
   **/
  @JsonProperty("lastModifiedOn")
  public String getLastModifiedOn() {
    return lastModifiedOn;
  }

  public void setLastModifiedOn(String lastModifiedOn) {
    this.lastModifiedOn = lastModifiedOn;
  }
}
