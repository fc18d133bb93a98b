/*
 * Checks that the default value service lists only the values in force on the current date, with
 * each code's name and description. The insert helper stores each code as a reference row plus one
 * history row, which has an effective date and an optional expiry date. The test's rows are rolled
 * back afterwards.
 */
package com.norledex.dgp.api.defaultvalue.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.norledex.dgp.api.DgpApiApplication;
import com.norledex.dgp.api.defaultvalue.model.DefaultValue;

import java.math.BigDecimal;
import java.sql.Date;
import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = DgpApiApplication.class)
@Transactional
class DefaultValueDataServiceTest {

    @Autowired
    private DefaultValueDataService defaultValueDataService;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void listsOnlyTheValuesInForceToday() {
        // Dates are taken relative to today, so the cases stay valid whenever the test runs.
        LocalDate today = LocalDate.now();
        // Started ten days ago and expires in ten days, so it spans today and is listed.
        insert("INFLATION", "0.02", today.minusDays(10), today.plusDays(10));
        // Has no expiry date, so it is treated as open-ended and listed.
        insert("RETIREMENT_AGE", "65", today.minusDays(10), null);
        // Expired yesterday, so it is not listed.
        insert("OLD_RATE", "0.05", today.minusDays(20), today.minusDays(1));
        // Starts tomorrow, so it is not listed.
        insert("NEW_RATE", "0.06", today.plusDays(1), null);

        List<DefaultValue> defaultValues = defaultValueDataService.getDefaultValueList();

        assertThat(defaultValues).extracting(DefaultValue::getDefaultValueCode)
                .containsExactlyInAnyOrder("INFLATION", "RETIREMENT_AGE");
        DefaultValue inflation = defaultValues.stream()
                .filter(value -> value.getDefaultValueCode().equals("INFLATION")).findFirst().get();
        assertThat(inflation.getName()).isEqualTo("INFLATION name");
        assertThat(inflation.getDescription()).isEqualTo("INFLATION description");
        // isEqualByComparingTo ignores scale, so a stored value that comes back as "0.020" still
        // passes.
        assertThat(new BigDecimal(inflation.getDefaultValue())).isEqualByComparingTo("0.02");
        assertThat(inflation.getEffectiveOn()).isEqualTo(today.minusDays(10));
        assertThat(inflation.getExpiredOn()).isEqualTo(today.plusDays(10));
    }

    /**
     * Writes two rows that share the code; the name and description are derived from it, for
     * example "INFLATION name".
     */
    private void insert(String code, String value, LocalDate effectiveOn, LocalDate expiredOn) {
        jdbcTemplate.update("INSERT INTO DefaultValueRefData (DefaultValueCode, Name, Description) VALUES (?, ?, ?)",
                code, code + " name", code + " description");
        // A null expiry is passed as SQL NULL rather than through Date.valueOf, which throws on
        // null.
        jdbcTemplate.update("INSERT INTO DefaultValueRefDataHistory (DefaultValueCode, DefaultValue, EffectiveOn, ExpiredOn)"
                + " VALUES (?, ?, ?, ?)", code, new BigDecimal(value), Date.valueOf(effectiveOn),
                expiredOn == null ? null : Date.valueOf(expiredOn));
    }
}
