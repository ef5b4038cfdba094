/*
 * Declares an empty model class with no fields, constructors or methods.
 */
package ir.evridex.app.views.inquiry.inquryResult.getReview.model;

public class ReviewModel {
}
