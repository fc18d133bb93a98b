package com.norledex.dgp.api.goal.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.norledex.dgp.api.common.model.GoalStatusCodeEnum;

/**
 * This POJO represents the status of a goal and when it was last modified
 */
public class GoalStatusCode {

  private GoalStatusCodeEnum goalStatusCode;
  private String modifiedBy;
  private String modifiedOn;

  public GoalStatusCode() {
    // default no args constructor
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
