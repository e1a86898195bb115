package com.miririx.api.publicv2.models;

import java.util.List;

import o.JsonKeyName;

/**
 * Error body holding a top-level message plus per-item errors.
 */
public class ErrorResponse
{
    @JsonKeyName("message")
    public String message;

    @JsonKeyName("errors")
    public List<Error> errors;
}
