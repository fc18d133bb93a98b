CREATE TABLE Client (
    ClientId BIGINT PRIMARY KEY,
    ClientTypeCode VARCHAR(50),
    ClientXRefId VARCHAR(100),
    CreatedBy VARCHAR(50),
    CreatedOn DATETIME2(9),
    LastModifiedBy VARCHAR(50),
    LastModifiedOn DATETIME2(9)
);

CREATE TABLE CashFlow (
    CashFlowId BIGINT PRIMARY KEY,
    ClientId BIGINT,
    CashFlowName VARCHAR(100),
    CashFlowType VARCHAR(50),
    CashFlowCategoryCode VARCHAR(50),
    FrequencyCode VARCHAR(50),
    CurrencyCode VARCHAR(10),
    Amount DECIMAL(19, 2),
    CreatedBy VARCHAR(50),
    CreatedOn DATETIME2(9),
    LastModifiedBy VARCHAR(50),
    LastModifiedOn DATETIME2(9)
);

CREATE TABLE GoalInstance (
    GoalInstanceId BIGINT PRIMARY KEY,
    GoalName VARCHAR(100),
    GoalTypeCode VARCHAR(50),
    GoalSubTypeCode VARCHAR(50),
    GoalStatusCode VARCHAR(50),
    CostFrequencyCode VARCHAR(50),
    CurrencyCode VARCHAR(10),
    CostTimeValue VARCHAR(50),
    TargetDateCode VARCHAR(50),
    OwnedHomeCanadaInd VARCHAR(1),
    InvestmentPropertyInd VARCHAR(1),
    Cost DECIMAL(19, 2),
    Note VARCHAR(1000),
    Recurrence INT,
    StartDate DATE,
    CompleteDate DATE,
    CreatedBy VARCHAR(50),
    CreatedOn DATETIME2(9),
    LastModifiedBy VARCHAR(50),
    LastModifiedOn DATETIME2(9)
);

CREATE TABLE ClientGoalInstance (
    ClientGoalInstanceId BIGINT PRIMARY KEY,
    ClientId BIGINT,
    GoalInstanceId BIGINT,
    ClientRoleCode VARCHAR(50),
    CreatedBy VARCHAR(50),
    CreatedOn DATETIME2(9),
    LastModifiedBy VARCHAR(50),
    LastModifiedOn DATETIME2(9)
);

CREATE TABLE ReferenceData (
    ReferenceDataId BIGINT PRIMARY KEY,
    SelectionName VARCHAR(100),
    SelectionItemDisplay VARCHAR(255),
    SelectionItemCode VARCHAR(50),
    SelectionType VARCHAR(50),
    LanguageCode VARCHAR(10),
    SortOrder SMALLINT,
    CreatedBy VARCHAR(50),
    CreatedOn DATETIME2(9)
);

CREATE TABLE GoalTypeRefData (
    GoalTypeCode VARCHAR(50) PRIMARY KEY,
    GoalTypeDescription VARCHAR(255),
    CreatedBy VARCHAR(50),
    CreatedOn DATETIME2(9)
);

CREATE TABLE GoalSubTypeRefData (
    GoalSubTypeCode VARCHAR(50) PRIMARY KEY,
    GoalSubTypeDescription VARCHAR(255),
    GoalTypeCode VARCHAR(50),
    CreatedBy VARCHAR(50),
    CreatedOn DATETIME2(9)
);

CREATE TABLE DefaultValueRefData (
    DefaultValueCode VARCHAR(50) PRIMARY KEY,
    Name VARCHAR(100),
    Description VARCHAR(255),
    CreatedBy VARCHAR(50),
    CreatedOn DATETIME2(9)
);

CREATE TABLE DefaultValueRefDataHistory (
    DefaultValueCode VARCHAR(50),
    DefaultValue DECIMAL(19, 4),
    EffectiveOn DATE,
    ExpiredOn DATE,
    PRIMARY KEY (DefaultValueCode, EffectiveOn)
);
