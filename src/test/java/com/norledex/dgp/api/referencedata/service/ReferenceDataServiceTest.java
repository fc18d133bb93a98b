/*
 * Checks reading all reference data and the two lookups that tell whether an item code belongs to
 * a list. Before each test, two rows are inserted: EMPLOYMENT in "IncomeCategoryList" and MONTHLY
 * in "IncomeFrequencyList". These rows are rolled back after each test.
 */
package com.norledex.dgp.api.referencedata.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.norledex.dgp.api.DgpApiApplication;
import com.norledex.dgp.api.referencedata.model.ReferenceData;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = DgpApiApplication.class)
@Transactional
class ReferenceDataServiceTest {

    @Autowired
    private ReferenceDataService referenceDataService;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @BeforeEach
    void insertReferenceData() {
        // The selection names join the prefix given to the lookups, "Income", with "CategoryList"
        // or "FrequencyList". The lookup tests below rely on this naming.
        jdbcTemplate.update("INSERT INTO ReferenceData (ReferenceDataId, SelectionName, SelectionItemDisplay,"
                + " SelectionItemCode, SelectionType, LanguageCode, SortOrder, CreatedBy, CreatedOn) VALUES"
                + " (1, 'IncomeCategoryList', 'Employment', 'EMPLOYMENT', 'DROPDOWN', 'EN', 2, 'US00001', '2026-01-02 03:04:05'),"
                + " (2, 'IncomeFrequencyList', 'Monthly', 'MONTHLY', 'DROPDOWN', 'EN', 1, 'US00001', '2026-01-02 03:04:05')");
    }

    @Test
    void readsAllTheReferenceData() {
        List<ReferenceData> referenceData = referenceDataService.getAllReferenceData();

        // Only the two rows inserted here are expected, so the table starts empty in the test
        // database.
        assertThat(referenceData).extracting(ReferenceData::getReferenceDataId).containsExactlyInAnyOrder(1L, 2L);
        ReferenceData employment = referenceData.stream().filter(item -> item.getReferenceDataId() == 1L).findFirst().get();
        assertThat(employment.getSelectionName()).isEqualTo("IncomeCategoryList");
        assertThat(employment.getSelectionItemDisplay()).isEqualTo("Employment");
        assertThat(employment.getSelectionItemCode()).isEqualTo("EMPLOYMENT");
        assertThat(employment.getSelectionType()).isEqualTo("DROPDOWN");
        assertThat(employment.getLanguageCode()).isEqualTo("EN");
        // The sort order is read back as inserted, 2, and the audit columns are mapped too.
        assertThat(employment.getSortOrder()).isEqualTo(2);
        assertThat(employment.getCreatedBy()).isEqualTo("US00001");
        assertThat(employment.getCreatedOn()).isNotNull();
    }

    @Test
    void findsACategoryItemInItsList() {
        // "Income" with "CategoryList" names the list that holds EMPLOYMENT.
        assertThat(referenceDataService.categoryItemExists("Income", "EMPLOYMENT")).isTrue();
    }

    @Test
    void findsAFrequencyItemInItsList() {
        // "Income" with "FrequencyList" names the list that holds MONTHLY.
        assertThat(referenceDataService.frequencyItemExists("Income", "MONTHLY")).isTrue();
    }

    @Test
    void anItemOfAnotherListOrOfNoneDoesNotExist() {
        // A code is found only in its own list: MONTHLY is not a category, EMPLOYMENT is not a
        // frequency, and LOTTERY is in no list.
        assertThat(referenceDataService.categoryItemExists("Income", "MONTHLY")).isFalse();
        assertThat(referenceDataService.frequencyItemExists("Income", "EMPLOYMENT")).isFalse();
        assertThat(referenceDataService.categoryItemExists("Income", "LOTTERY")).isFalse();
    }
}
