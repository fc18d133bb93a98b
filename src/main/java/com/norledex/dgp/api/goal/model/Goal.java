/*
 * Holds one goal of a client as a plain Jackson bean, created empty through the no-arg constructor
 * and filled through its setters, with each getter's @JsonProperty fixing the JSON key. It nests
 * the primary Client and a SaveForAnythingDetails object, so one JSON document carries the goal,
 * its owner and its cost and date details. Nothing here checks that the details match the type
 * codes or that any field is set.
 */
package com.norledex.dgp.api.goal.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.norledex.dgp.api.client.model.Client;
import com.norledex.dgp.api.common.model.GoalStatusCodeEnum;

/**
 * This POJO represents a goal of a client
 */
public class Goal {

  private Long goalId;
  private String goalName;
  /**
   * Type and subtype are free strings, unlike the status, which is limited to the
   * GoalStatusCodeEnum constants ACTIVE, COMPLETED or CANCELLED, or null.
   */
  private String goalTypeCode;
  private String goalSubTypeCode;
  private GoalStatusCodeEnum goalStatusCode;
  private Client primaryClient;
  private String note;
  /**
   * This field and the type codes are set independently, so a goal can carry details, or none,
   * whatever its goalTypeCode says.
   */
  private SaveForAnythingDetails saveForAnythingDetails;
  private String createdBy;
  private String createdOn;
  /**
   * The audit keys here are modifiedBy and modifiedOn, the same names GoalStatusCode uses, whereas
   * CashFlow and Client write lastModifiedBy and lastModifiedOn. Code that reads these fields
   * across models must use each model's own names.
   */
  private String modifiedBy;
  private String modifiedOn;

  public Goal() {
    // default no args constructor
  }

  /**
   * Get goalId
   * 
   * @return goalId
   **/
  @JsonProperty("goalId")
  public Long getGoalId() {
    return goalId;
  }

  public void setGoalId(Long goalId) {
    this.goalId = goalId;
  }

  /**
   * Get goalName
   * 
   * @return goalName
   **/
  @JsonProperty("goalName")
  public String getGoalName() {
    return goalName;
  }

  public void setGoalName(String goalName) {
    this.goalName = goalName;
  }

  /**
   * Get goalTypeCode
   * 
   * @return goalTypeCode
   **/
  @JsonProperty("goalTypeCode")
  public String getGoalTypeCode() {
    return goalTypeCode;
  }

  public void setGoalTypeCode(String goalTypeCode) {
    this.goalTypeCode = goalTypeCode;
  }

  /**
   * Get goalSubTypeCode
   * 
   * @return goalSubTypeCode
   **/
  @JsonProperty("goalSubTypeCode")
  public String getGoalSubTypeCode() {
    return goalSubTypeCode;
  }

  public void setGoalSubTypeCode(String goalSubTypeCode) {
    this.goalSubTypeCode = goalSubTypeCode;
  }

  /**
   * Get goalStatusCode
   * 
   * @return goalStatusCode
   **/
  @JsonProperty("goalStatusCode")
  public GoalStatusCodeEnum getGoalStatusCode() {
    return goalStatusCode;
  }

  public void setGoalStatusCode(GoalStatusCodeEnum goalStatusCode) {
    this.goalStatusCode = goalStatusCode;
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

  /**
   * The Client is stored by reference, not copied, so a later change to that object also shows in
   * this goal.
   */
  public void setPrimaryClient(Client primaryClient) {
    this.primaryClient = primaryClient;
  }

  /**
   * Get note
   * 
   * @return note
   **/
  @JsonProperty("note")
  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  /**
   * Get saveForAnythingDetails
   * 
   * @return saveForAnythingDetails
   **/
  @JsonProperty("saveForAnythingDetails")
  public SaveForAnythingDetails getSaveForAnythingDetails() {
    return saveForAnythingDetails;
  }

  public void setSaveForAnythingDetails(SaveForAnythingDetails saveForAnythingDetails) {
    this.saveForAnythingDetails = saveForAnythingDetails;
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
   * Get modifiedBy
   * 
   * @return modifiedBy
   **/
  @JsonProperty("modifiedBy")
  public String getModifiedBy() {
    return modifiedBy;
  }

  public void setModifiedBy(String modifiedBy) {
    this.modifiedBy = modifiedBy;
  }

  /**
   * Get modifiedOn
   * 
   * @return modifiedOn
   **/
  @JsonProperty("modifiedOn")
  public String getModifiedOn() {
    return modifiedOn;
  }

  public void setModifiedOn(String modifiedOn) {
    this.modifiedOn = modifiedOn;
  }
}
