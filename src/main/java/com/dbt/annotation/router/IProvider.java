package com.dbt.annotation.router;

/**
 * Marks a contract that router modules implement.
 */
public interface IProvider {
}
