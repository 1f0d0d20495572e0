/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.melneren.cinema.model;

public class PayToolQuery {
}
