/*
 * Holds one row of a goal sub type joined with its parent goal type as four strings. The row
 * mapper in the sub type SQL helper fills an instance through the setters, and the annotated
 * getters expose the fields to JSON. Equality and hashing use all four fields, so two instances
 * with the same codes but different descriptions are unequal. toString prints each field on its
 * own line.
 */
package com.norledex.dgp.api.goalsubtype.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * This POJO represents a goal sub type together with its goal type
 */
public class GoalSubType {

  private String goalSubTypeDescription;
  private String goalSubTypeCode;
  private String goalTypeCode;
  private String goalTypeDescription;

  /**
   * The row mapper in GoalSubTypeSqlHelper creates each instance through this constructor and then
   * calls every setter.
   */
  public GoalSubType() {
    // default no args constructor
  }

  /**
   * Get goalSubTypeDescription
   * 
   * @return goalSubTypeDescription
   **/
  @JsonProperty("goalSubTypeDescription")
  public String getGoalSubTypeDescription() {
    return goalSubTypeDescription;
  }

  public void setGoalSubTypeDescription(String goalSubTypeDescription) {
    this.goalSubTypeDescription = goalSubTypeDescription;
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
   * Get goalTypeDescription
   * 
   * @return goalTypeDescription
   **/
  @JsonProperty("goalTypeDescription")
  public String getGoalTypeDescription() {
    return goalTypeDescription;
  }

  public void setGoalTypeDescription(String goalTypeDescription) {
    this.goalTypeDescription = goalTypeDescription;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GoalSubType other = (GoalSubType) o;
    // Objects.equals treats two null fields as equal, so two rows for goal types without a sub
    // type (null sub type code and description) are equal when their goal type fields match.
    return Objects.equals(goalSubTypeDescription, other.goalSubTypeDescription)
        && Objects.equals(goalSubTypeCode, other.goalSubTypeCode)
        && Objects.equals(goalTypeCode, other.goalTypeCode)
        && Objects.equals(goalTypeDescription, other.goalTypeDescription);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal instances always get equal hash
    // codes; null fields are accepted.
    return Objects.hash(goalSubTypeDescription, goalSubTypeCode, goalTypeCode, goalTypeDescription);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class GoalSubType {\n");
    sb.append("    goalSubTypeDescription: ").append(toIndentedString(goalSubTypeDescription)).append("\n");
    sb.append("    goalSubTypeCode: ").append(toIndentedString(goalSubTypeCode)).append("\n");
    sb.append("    goalTypeCode: ").append(toIndentedString(goalTypeCode)).append("\n");
    sb.append("    goalTypeDescription: ").append(toIndentedString(goalTypeDescription)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first
   * line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text "null" instead of failing.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each embedded newline so that a multi-line value stays under its
    // field's indentation, e.g. "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
