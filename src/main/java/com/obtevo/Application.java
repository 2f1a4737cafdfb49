/*
 * Starts the Spring Boot application and enables Swagger 2 documentation. It also registers a
 * Docket bean that selects which request handlers appear in the generated API docs.
 */
package com.obtevo;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

@SpringBootApplication
@EnableSwagger2
public class Application {

    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }

    /**
     * 接口文档：com.obtevo.controller 下的全部接口
     */
    @Bean
    public Docket api() {
        // Only the package filter limits selection, since PathSelectors.any() accepts every path;
        // handlers outside com.obtevo.controller are left out.
        return new Docket(DocumentationType.SWAGGER_2).select()
                .apis(RequestHandlerSelectors.basePackage("com.obtevo.controller"))
                .paths(PathSelectors.any()).build();
    }
}
