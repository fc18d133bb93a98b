package com.norledex.dgp.api.defaultvalue.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.LocalDate;

/**
 * This POJO represents a default value in force for a period
 */
public class DefaultValue {

  private String defaultValueCode;
  private String name;
  private String description;
  private String defaultValue;
  private LocalDate effectiveOn;
  private LocalDate expiredOn;

  public DefaultValue() {
    // default no args constructor
  }

  /**
   * Get defaultValueCode
   * 
   * @return defaultValueCode
   **/
  @JsonProperty("defaultValueCode")
  public String getDefaultValueCode() {
    return defaultValueCode;
  }

  public void setDefaultValueCode(String defaultValueCode) {
    this.defaultValueCode = defaultValueCode;
  }

  /**
   * Get name
   * 
   * @return name
   **/
  @JsonProperty("name")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Get description
   * 
   * @return description
   **/
  @JsonProperty("description")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Get defaultValue
   * 
   * @return defaultValue
   **/
  @JsonProperty("defaultValue")
  public String getDefaultValue() {
    return defaultValue;
  }

  public void setDefaultValue(String defaultValue) {
    this.defaultValue = defaultValue;
  }

  /**
   * Get effectiveOn
   * 
   * @return effectiveOn
   **/
  @JsonProperty("effectiveOn")
  public LocalDate getEffectiveOn() {
    return effectiveOn;
  }

  public void setEffectiveOn(LocalDate effectiveOn) {
    this.effectiveOn = effectiveOn;
  }

  /**
   * Get expiredOn
   * 
   * @return expiredOn
   **/
  @JsonProperty("expiredOn")
  public LocalDate getExpiredOn() {
    return expiredOn;
  }

  public void setExpiredOn(LocalDate expiredOn) {
    this.expiredOn = expiredOn;
  }
}
