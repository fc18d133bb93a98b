/*
 * Holds the cost and timing details of a goal as a plain Jackson bean that Goal nests under its
 * saveForAnythingDetails key. The no-arg constructor leaves every field null, the setters fill
 * them one by one, and each getter's @JsonProperty fixes the JSON key. Six of the ten fields are
 * typed with the common enums, so only their constants can be held there. The cost and both dates
 * stay as unparsed text, and recurrence is a boxed integer.
 */
package com.norledex.dgp.api.goal.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.norledex.dgp.api.common.model.CostFrequencyCodeEnum;
import com.norledex.dgp.api.common.model.CostTimeValueEnum;
import com.norledex.dgp.api.common.model.CurrencyCodeEnum;
import com.norledex.dgp.api.common.model.InvestmentPropertyIndEnum;
import com.norledex.dgp.api.common.model.OwnedHomeCanadaIndEnum;
import com.norledex.dgp.api.common.model.TargetDateCodeEnum;

/**
 * This POJO represents the details of a save-for-anything goal
 */
public class SaveForAnythingDetails {

  /**
   * The cost is text, not a number, so a value such as "25000" is neither parsed nor range-checked
   * here. The currency and frequency that give it meaning are separate fields.
   */
  private String cost;
  private CostFrequencyCodeEnum costFrequencyCode;
  private CurrencyCodeEnum currencyCode;
  private CostTimeValueEnum costTimeValue;
  /**
   * Both indicators hold only Y or N, or null when unset. They are distinct enums, so one cannot
   * be assigned to the other.
   */
  private InvestmentPropertyIndEnum investmentPropertyInd;
  private OwnedHomeCanadaIndEnum ownedHomeCanadaInd;
  /**
   * Boxed Integer, so null means unset, and code that unboxes it into an int without a null check
   * would throw NullPointerException.
   */
  private Integer recurrence;
  /**
   * targetDateCode is DATE or RETIREMENT, and nothing here requires completeDate to be present for
   * DATE or absent for RETIREMENT.
   */
  private TargetDateCodeEnum targetDateCode;
  /**
   * Start and complete dates are strings with no format or order check, so a complete date earlier
   * than the start date is kept as given.
   */
  private String startDate;
  private String completeDate;

  public SaveForAnythingDetails() {
    // default no args constructor
  }

  /**
   * Get cost
   * 
   * @return cost
   **/
  @JsonProperty("cost")
  public String getCost() {
    return cost;
  }

  public void setCost(String cost) {
    this.cost = cost;
  }

  /**
   * Get costFrequencyCode
   * 
   * @return costFrequencyCode
   **/
  @JsonProperty("costFrequencyCode")
  public CostFrequencyCodeEnum getCostFrequencyCode() {
    return costFrequencyCode;
  }

  public void setCostFrequencyCode(CostFrequencyCodeEnum costFrequencyCode) {
    this.costFrequencyCode = costFrequencyCode;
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
   * Get costTimeValue
   * 
   * @return costTimeValue
   **/
  @JsonProperty("costTimeValue")
  public CostTimeValueEnum getCostTimeValue() {
    return costTimeValue;
  }

  public void setCostTimeValue(CostTimeValueEnum costTimeValue) {
    this.costTimeValue = costTimeValue;
  }

  /**
   * Get investmentPropertyInd
   * 
   * @return investmentPropertyInd
   **/
  @JsonProperty("investmentPropertyInd")
  public InvestmentPropertyIndEnum getInvestmentPropertyInd() {
    return investmentPropertyInd;
  }

  public void setInvestmentPropertyInd(InvestmentPropertyIndEnum investmentPropertyInd) {
    this.investmentPropertyInd = investmentPropertyInd;
  }

  /**
   * Get ownedHomeCanadaInd
   * 
   * @return ownedHomeCanadaInd
   **/
  @JsonProperty("ownedHomeCanadaInd")
  public OwnedHomeCanadaIndEnum getOwnedHomeCanadaInd() {
    return ownedHomeCanadaInd;
  }

  public void setOwnedHomeCanadaInd(OwnedHomeCanadaIndEnum ownedHomeCanadaInd) {
    this.ownedHomeCanadaInd = ownedHomeCanadaInd;
  }

  /**
   * Get recurrence
   * 
   * @return recurrence
   **/
  @JsonProperty("recurrence")
  public Integer getRecurrence() {
    return recurrence;
  }

  public void setRecurrence(Integer recurrence) {
    this.recurrence = recurrence;
  }

  /**
   * Get targetDateCode
   * 
   * @return targetDateCode
   **/
  @JsonProperty("targetDateCode")
  public TargetDateCodeEnum getTargetDateCode() {
    return targetDateCode;
  }

  public void setTargetDateCode(TargetDateCodeEnum targetDateCode) {
    this.targetDateCode = targetDateCode;
  }

  /**
   * Get startDate
   * 
   * @return startDate
   **/
  @JsonProperty("startDate")
  public String getStartDate() {
    return startDate;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  /**
   * Get completeDate
   * 
   * @return completeDate
   **/
  @JsonProperty("completeDate")
  public String getCompleteDate() {
    return completeDate;
  }

  public void setCompleteDate(String completeDate) {
    this.completeDate = completeDate;
  }
}
