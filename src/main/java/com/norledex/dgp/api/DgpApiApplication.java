package com.norledex.dgp.api;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * This starts the data services of the DGP API.
 */
@SpringBootApplication
public class DgpApiApplication {

    public static void main(String[] args) {
        SpringApplication.run(DgpApiApplication.class, args);
    }
}
