/*
 * Runs the cash flow data service against the database of a full Spring Boot context, with each
 * test in a transaction that is rolled back, so rows written here don't outlast the test. A client
 * row is inserted before each test. The cash flows that aCashFlow builds name that client only by
 * its cross-reference. The tests expect the service to resolve it to client 11, store the
 * reference codes in upper case and fill in the currency. One test reads the row back through the
 * factory's row mapper, and another checks that a cash flow with no type is refused.
 */
package com.norledex.dgp.api.cashflow.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.norledex.dgp.api.DgpApiApplication;
import com.norledex.dgp.api.cashflow.model.CashFlow;
import com.norledex.dgp.api.client.model.Client;
import com.norledex.dgp.api.common.model.CashFlowTypeEnum;
import com.norledex.dgp.api.common.model.CurrencyCodeEnum;
import com.norledex.dgp.api.common.service.GenericException;
import com.norledex.dgp.api.referencedata.model.ReferenceData;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = DgpApiApplication.class)
@Transactional
class CashFlowDataServiceTest {

    @Autowired
    private CashFlowDataService cashFlowDataService;

    @Autowired
    private CashFlowRowMapperFactory cashFlowRowMapperFactory;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @BeforeEach
    void insertAClient() {
        // Id 11 and "XREF-11" must match the cross-reference that aCashFlow sets and the client id
        // the assertions expect.
        jdbcTemplate.update("INSERT INTO Client (ClientId, ClientTypeCode, ClientXRefId) VALUES (11, 'PERSON', 'XREF-11')");
    }

    @Test
    void savesTheCashFlowOfTheClient() {
        CashFlow saved = cashFlowDataService.createACashFlow(aCashFlow(CashFlowTypeEnum.INCOME));

        assertThat(saved.getCashFlowId()).isNotNull();
        assertThat(saved.getCreatedBy()).isNotNull();
        // On create, the last-modified time is expected to equal the creation time.
        assertThat(saved.getLastModifiedOn()).isEqualTo(saved.getCreatedOn());
        assertThat(saved.getPrimaryClient().getClientId()).isEqualTo(11L);
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM CashFlow WHERE CashFlowId = ?", saved.getCashFlowId());
        // The row holds the resolved id 11, though the input client carried only its
        // cross-reference.
        assertThat(row.get("ClientId")).isEqualTo(11L);
        assertThat(row.get("CashFlowName")).isEqualTo("Salary");
        assertThat(row.get("CashFlowType")).isEqualTo("INCOME");
        // The category and frequency were given as "employment" and "monthly", and are expected to
        // be stored in upper case.
        assertThat(row.get("CashFlowCategoryCode")).isEqualTo("EMPLOYMENT");
        assertThat(row.get("FrequencyCode")).isEqualTo("MONTHLY");
        // aCashFlow sets no currency, yet the row is expected to hold "CAD".
        assertThat(row.get("CurrencyCode")).isEqualTo("CAD");
        // Compared as text, so the expected value keeps the trailing zero of 1500.50.
        assertThat(row.get("Amount").toString()).isEqualTo("1500.50");
    }

    @Test
    void readsASavedCashFlowBackWithItsCurrency() {
        CashFlow saved = cashFlowDataService.createACashFlow(aCashFlow(CashFlowTypeEnum.INCOME));

        // The aliases (ClientCreatedBy, CashFlowCreatedBy and so on) keep the two tables'
        // same-named audit columns apart in one result row.
        CashFlow read = jdbcTemplate.queryForObject("SELECT c.ClientId, c.ClientTypeCode, c.ClientXRefId,"
                + " c.CreatedBy AS ClientCreatedBy, c.CreatedOn AS ClientCreatedOn, c.LastModifiedBy AS ClientLastModifiedBy,"
                + " c.LastModifiedOn AS ClientLastModifiedOn, cf.CashFlowId, cf.CashFlowName, cf.CashFlowType,"
                + " cf.CashFlowCategoryCode, cf.FrequencyCode, cf.CurrencyCode, cf.Amount, cf.CreatedBy AS CashFlowCreatedBy,"
                + " cf.CreatedOn AS CashFlowCreatedOn, cf.LastModifiedBy AS CashFlowLastModifiedBy,"
                + " cf.LastModifiedOn AS CashFlowLastModifiedOn FROM CashFlow AS cf JOIN Client AS c ON c.ClientId = cf.ClientId"
                + " WHERE cf.CashFlowId = ?", cashFlowRowMapperFactory.getARowMapperForCashFlow(), saved.getCashFlowId());

        assertThat(read.getAmount()).isEqualTo("1500.50");
        // The stored "CAD" comes back as the enum constant, not as a string.
        assertThat(read.getCurrencyCode()).isEqualTo(CurrencyCodeEnum.CAD);
    }

    @Test
    void aCashFlowWithoutATypeIsRefused() {
        // With a null type, the create throws GenericException instead of saving.
        assertThatThrownBy(() -> cashFlowDataService.createACashFlow(aCashFlow(null)))
                .isInstanceOf(GenericException.class);
    }

    /**
     * Builds an unsaved cash flow with no id and no currency. The client is known only by
     * cross-reference, and the reference data carries only lower-case selection item codes.
     */
    private static CashFlow aCashFlow(CashFlowTypeEnum type) {
        Client client = new Client();
        client.setClientXRefId("XREF-11");
        ReferenceData category = new ReferenceData();
        category.setSelectionItemCode("employment");
        ReferenceData frequency = new ReferenceData();
        frequency.setSelectionItemCode("monthly");

        CashFlow cashFlow = new CashFlow();
        cashFlow.setCashFlowName("Salary");
        cashFlow.setCashFlowType(type);
        cashFlow.setCashFlowCategoryRefData(category);
        cashFlow.setFrequencyRefData(frequency);
        cashFlow.setAmount("1500.50");
        cashFlow.setPrimaryClient(client);
        return cashFlow;
    }
}
