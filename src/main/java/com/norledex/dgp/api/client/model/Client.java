/*
 * Holds a client as a plain Jackson bean. The public no-arg constructor lets it be created empty
 * and filled through the setters, and each getter's @JsonProperty fixes its JSON key. CashFlow and
 * Goal embed it as their primary client, so its keys appear nested inside their JSON.
 */
package com.norledex.dgp.api.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This POJO represents a client
 */
public class Client {

  private Long clientId;
  /**
   * The type code and cross-reference id are free strings, and nothing here limits them to known
   * values or a format.
   */
  private String clientTypeCode;
  private String clientXRefId;
  private String createdBy;
  /**
   * Timestamps are held as text, so this class applies no date parsing or time zone.
   */
  private String createdOn;
  private String lastModifiedBy;
  private String lastModifiedOn;

  public Client() {
    // default no args constructor
  }

  /**
   * Get clientId
   * 
   * @return clientId
   **/
  @JsonProperty("clientId")
  public Long getClientId() {
    return clientId;
  }

  public void setClientId(Long clientId) {
    this.clientId = clientId;
  }

  /**
   * Get clientTypeCode
   * 
   * @return clientTypeCode
   **/
  @JsonProperty("clientTypeCode")
  public String getClientTypeCode() {
    return clientTypeCode;
  }

  public void setClientTypeCode(String clientTypeCode) {
    this.clientTypeCode = clientTypeCode;
  }

  /**
   * Get clientXRefId
   * 
   * @return clientXRefId
   **/
  @JsonProperty("clientXRefId")
  public String getClientXRefId() {
    return clientXRefId;
  }

  public void setClientXRefId(String clientXRefId) {
    this.clientXRefId = clientXRefId;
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
