/*
 * Declares an empty class with no fields or methods.
 */
package com.rentevo.nexus2;

public class NexusXmlChecker
{
}
