/*
 * Empty generic class with a type parameter T and no fields or methods.
 */
package com.melneren.cinema.model;

public class ListDTO<T> {
}
