/*
 * Base class for entities, giving each an Integer id generated by the database on insert.
 */
package com.obtevo.common.base;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import lombok.Data;

/**
 * 实体基类，主键由数据库生成
 */
@Data
public class BaseEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
}
