/*
 * Declares an empty class in the adapter package, with no members.
 */
package ir.lorbetro.lorbetro.adapter;

public class GetMaliat {
}
