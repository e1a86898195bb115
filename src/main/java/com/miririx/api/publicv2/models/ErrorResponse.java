/*
 * Models an error body: a top-level message plus a list of Error entries.
 */
package com.miririx.api.publicv2.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse
{
    @SerializedName("message")
    public String message;

    @SerializedName("errors")
    public List<Error> errors;
}
