/*
 * Checks that predefined option lookup ignores case. A SADatabaseOption takes its default, scope
 * flags, boolean flag and category from the predefined entry, while a name without an entry gets
 * no default.
 */
package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class SADatabaseOptionTest
{
    @Test
    void predefinedOptionIsFoundInAnyCaseAndGivesItsMetadataAndAnyOtherIsUserDefined()
    {
        assertSame( SAPredefinedOption.getOption( "checkpoint_time" ), SAPredefinedOption.getOption( "CheckPoint_Time" ) );

        // The given value is kept as is, while the default of 60 comes from the predefined entry.
        SADatabaseOption option = new SADatabaseOption( "CHECKPOINT_TIME", "30" );
        assertEquals( "30", option.getValue() );
        assertEquals( "60", option.getDefaultValue() );
        assertTrue( option.isPublicOnly() );
        assertTrue( option.isDbaOnly() );
        assertFalse( option.isBoolean() );
        assertEquals( SADatabaseOption.Category.DATABASE, option.getCategory() );
        assertTrue( new SADatabaseOption( "blocking", "Off" ).isBoolean() );
        assertNull( SAPredefinedOption.getOption( "my_option" ) );
        // With no predefined entry there is nothing to supply a default, so it is null.
        assertNull( new SADatabaseOption( "my_option", "x" ).getDefaultValue() );
    }
}
