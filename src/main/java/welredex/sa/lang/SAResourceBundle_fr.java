/*
 * Maps string keys to French display text: labels for server, database and schema object kinds,
 * statistic names and descriptions, option values, error messages, report lines and code-template
 * placeholders. Every key is the first element and its text the second element of one two-element
 * row in a single static table. The class subclasses the standard list-based resource bundle, so
 * the standard locale lookup finds it by its "_fr" suffix, and the inherited lookup methods read
 * the table through getContents. Keys not found here fall back to the parent bundle in the
 * standard lookup chain. Messages carry numbered placeholders such as {0} and {1} for the caller
 * to fill.
 */
package welredex.sa.lang;

import java.util.ListResourceBundle;

/**
 * Selected through the standard bundle lookup when a French locale is requested for the base name
 * SAResourceBundle in this package. The superclass, not this class, builds the key lookup from
 * getContents and answers getString and getObject. Keys are grouped by prefix: a family name such
 * as TABLE, VIEW or INDEX, then a kind such as TYPE for a label, ERRM for an error message, DESC
 * for a description or SRCGEN for a code-template word. Some families add a variant suffix, such
 * as _TABLE, _GBLTEMP or _PROXY, so one operation gets a separate message for each object kind.
 */
public class SAResourceBundle_fr extends ListResourceBundle {
    static final Object[][] contents = {

        //
        // Server
        //
        { "SERVER_TYPE_PERSONAL_SERVER",    "Serveur personnel" },
        { "SERVER_TYPE_NETWORK_SERVER",     "Serveur r\u00e9seau" },

        { "SERVER_ERRM_START_DATABASE_FAILED",          "Impossible de d\u00e9marrer la base de donn\u00e9es '{0}' sur le serveur '{1}'." },
        { "SERVER_ERRM_STOP_DATABASE_FAILED",           "Impossible d'arr\u00eater la base de donn\u00e9es '{0}' sur le serveur '{1}'." },
        { "SERVER_ERRM_CREATE_DATABASE_FAILED",         "Impossible de cr\u00e9er la base de donn\u00e9es '{0}' sur le serveur '{1}'." },
        { "SERVER_ERRM_RESTORE_DATABASE_FAILED",        "Impossible de restaurer l'archive de base de donn\u00e9es '{0}' sur le serveur '{1}'." },
        { "SERVER_ERRM_ERASE_DATABASE_FAILED",          "Impossible de supprimer la base de donn\u00e9es '{0}' sur le serveur '{1}'." },
        { "SERVER_ERRM_GET_CURRENT_TIME_FAILED",        "Une erreur est survenue lors de la tentative d'obtention de l'heure courante sur le serveur '{0}'." },
        { "SERVER_ERRM_GET_MONITORED_STATS_FAILED",     "Une erreur est survenue lors de la tentative de contr\u00f4le des statistiques du serveur' {0}'." },
        { "SERVER_ERRM_LOAD_PROPERTIES_FAILED",         "L'ensemble de propri\u00e9t\u00e9s du serveur '{0}' n'a pas pu \u00eatre lu." },
        { "SERVER_ERRM_LOAD_RUNNING_DATABASES_FAILED",  "L'ensemble de bases de donn\u00e9es s'ex\u00e9cutant sur le serveur '{0}' n'a pas pu \u00eatre obtenu." },

        //
        // Connection
        //
        { "CONNUSER_TYPE_CONNUSER",     "Connexion" },
        { "CONNUSER_CURRENT",           "{0} (Courant)" },

        { "CONNUSER_ERRM_LOAD_PROPERTIES_FAILED",   "L'ensemble de propri\u00e9t\u00e9s de la connexion '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "CONNUSER_ERRM_DISCONNECT_FAILED",        "La connexion '{0}' n'a pas pu \u00eatre interrompue." },

        //
        // Server Statistic
        //
        { "SERVERSTAT_TYPE_SERVERSTAT",                     "Statistiques du serveur" },

        { "SERVERSTAT_NAME_ACTIVE_REQ",                     "Demandes actives" },
        { "SERVERSTAT_NAME_BYTES_RECEIVED",                 "Octets re\u00e7us" },
        { "SERVERSTAT_NAME_BYTES_RECEIVED_UNCOMP",          "Octets re\u00e7us d\u00e9compact\u00e9s" },
        { "SERVERSTAT_NAME_BYTES_SENT",                     "Octets envoy\u00e9s" },
        { "SERVERSTAT_NAME_BYTES_SENT_UNCOMP",              "Octets envoy\u00e9s d\u00e9compact\u00e9s" },
        { "SERVERSTAT_NAME_CACHE_ALLOCATED",                "Cache allou\u00e9" },
        { "SERVERSTAT_NAME_CACHE_FILE",                     "Fichier de cache" },
        { "SERVERSTAT_NAME_CACHE_FILE_DIRTY",               "Cache modifi\u00e9" },
        { "SERVERSTAT_NAME_CACHE_FREE",                     "Cache disponible" },
        { "SERVERSTAT_NAME_CACHE_HITS",                     "Acc\u00e8s cache avec r\u00e9sultat" },
        { "SERVERSTAT_NAME_CACHE_PANICS",                   "Cache instable" },
        { "SERVERSTAT_NAME_CACHE_PINNED",                   "Cache bloqu\u00e9" },
        { "SERVERSTAT_NAME_CACHE_READ",                     "Lectures du cache" },
        { "SERVERSTAT_NAME_CACHE_REPLACEMENTS",             "Remplacements dans le cache" },
        { "SERVERSTAT_NAME_CACHE_SCAVENGES",                "Nettoyages de cache" },
        { "SERVERSTAT_NAME_CACHE_SCAVENGES_VISITED",        "Nettoyages de cache consult\u00e9s" },
        { "SERVERSTAT_NAME_CARVER_HEAP_PAGES",              "Pages de segment de m\u00e9m. de d\u00e9coupage" },
        { "SERVERSTAT_NAME_CLIENT_STMT_CACHE_HITS",         "Acc\u00e8s avec r\u00e9sult. au cache des instruct. du client" },
        { "SERVERSTAT_NAME_CLIENT_STMT_CACHE_MISSES",       "Non-pr\u00e9s. dans le cache des instruct. du client" },
        { "SERVERSTAT_NAME_CURRENT_CACHE_SIZE",             "Taille actuelle du cache" },
        { "SERVERSTAT_NAME_DISK_READ",                      "Lectures du disque" },
        { "SERVERSTAT_NAME_DISK_HINT_READ_SCATTER_LIMIT",   "Directive d'optimisation de lecture \u00e9clat\u00e9e du disque limit\u00e9e" },
        { "SERVERSTAT_NAME_DISK_RETRY_READ",                "Nouvelles tentatives de lect. \u00e0 partir du disque" },
        { "SERVERSTAT_NAME_DISK_RETRY_READ_SCATTER",        "Nouv. tentatives de lect. \u00e9clat\u00e9e \u00e0 partir du disque" },
        { "SERVERSTAT_NAME_DISK_RETRY_WRITE",               "Nouvelles tentatives d'\u00e9crit. \u00e0 partir du disque" },
        { "SERVERSTAT_NAME_EXCHANGE_TASKS",                 "T\u00e2ches d'\u00e9change" },
        { "SERVERSTAT_NAME_FREE_BUFFERS",                   "Buffers disponibles" },
        { "SERVERSTAT_NAME_HEAPS_CARVER",                   "Segments de m\u00e9m. de d\u00e9coupage" },
        { "SERVERSTAT_NAME_HEAPS_LOCKED",                   "Segments de m\u00e9m. verrouill\u00e9s" },
        { "SERVERSTAT_NAME_HEAPS_QUERY",                    "Segments de m\u00e9m. de requ\u00eate" },
        { "SERVERSTAT_NAME_HEAPS_RELOCATABLE",              "Segments de m\u00e9m. d\u00e9pla\u00e7ables" },
        { "SERVERSTAT_NAME_HTTP_NUM_ACTIVE_REQ",            "Demandes HTTP actives" },
        { "SERVERSTAT_NAME_HTTP_NUM_CONNECTIONS",           "Connexions HTTP" },
        { "SERVERSTAT_NAME_HTTP_NUM_SESSIONS",              "Sessions HTTP" },
        { "SERVERSTAT_NAME_HTTPS_NUM_ACTIVE_REQ",           "Demandes HTTPS actives" },
        { "SERVERSTAT_NAME_HTTPS_NUM_CONNECTIONS",          "Connexions HTTPS" },
        { "SERVERSTAT_NAME_LOCKED_CURSOR_PAGES",            "Pages de curseur verrouill\u00e9es" },
        { "SERVERSTAT_NAME_LOCKED_HEAP_PAGES",              "Pages de segment de m\u00e9m. verrouil." },
        { "SERVERSTAT_NAME_MAIN_HEAP_BYTES",                "Octets segm. m\u00e9m. princ." },
        { "SERVERSTAT_NAME_MAIN_HEAP_PAGES",                "Pages de segment de m\u00e9m. princ." },
        { "SERVERSTAT_NAME_MAP_PHYSICAL_MEMORY_ENG",        "Mappage de la m\u00e9moire physique du moteur" },
        { "SERVERSTAT_NAME_MULTI_PACKETS_RECEIVED",         "Multipaq. re\u00e7us" },
        { "SERVERSTAT_NAME_MULTI_PACKETS_SENT",             "Multipaq. envoy\u00e9s" },
        { "SERVERSTAT_NAME_MULTI_PAGE_ALLOCS",              "Allocations multi-page" },
        { "SERVERSTAT_NAME_MAX_CACHE_SIZE",                 "Taille maximale du cache" },
        { "SERVERSTAT_NAME_MIN_CACHE_SIZE",                 "Taille minimale du cache" },
        { "SERVERSTAT_NAME_PACKETS_RECEIVED",               "Paquets re\u00e7us" },
        { "SERVERSTAT_NAME_PACKETS_RECEIVED_UNCOMP",        "Paquets re\u00e7us d\u00e9compact\u00e9s" },
        { "SERVERSTAT_NAME_PACKETS_SENT",                   "Paquets envoy\u00e9s" },
        { "SERVERSTAT_NAME_PACKETS_SENT_UNCOMP",            "Paquets envoy\u00e9s d\u00e9compact\u00e9s" },
        { "SERVERSTAT_NAME_PEAK_CACHE_SIZE",                "Taille cache p\u00e9riode de pte" },
        { "SERVERSTAT_NAME_PROCESS_CPU",                    "Util. UC par le processus" },
        { "SERVERSTAT_NAME_PROCESS_CPU_SYSTEM",             "Util. UC par le syst\u00e8me" },
        { "SERVERSTAT_NAME_PROCESS_CPU_USER",               "Util. UC par l'utilisateur" },
        { "SERVERSTAT_NAME_QUERY_HEAP_PAGES",               "Pages de segments de m\u00e9m. allou\u00e9es aux requ\u00eates" },
        { "SERVERSTAT_NAME_QUERY_MEM_ACTIVE_CURR",          "M\u00e9m. requ\u00eates : actives courantes" },
        { "SERVERSTAT_NAME_QUERY_MEM_ACTIVE_EST",           "M\u00e9m. requ\u00eates : estim. actives" },
        { "SERVERSTAT_NAME_QUERY_MEM_EXTRA_AVAIL",          "M\u00e9m. requ\u00eates : allocation suppl." },
        { "SERVERSTAT_NAME_QUERY_MEM_GRANT_FAILED",         "M\u00e9m. requ\u00eates : \u00e9chec d'allocation" },
        { "SERVERSTAT_NAME_QUERY_MEM_GRANT_GRANTED",        "M\u00e9m. requ\u00eates : allocation r\u00e9ussie" },
        { "SERVERSTAT_NAME_QUERY_MEM_GRANT_REQUESTED",      "M\u00e9m. requ\u00eates : allocation demand\u00e9e" },
        { "SERVERSTAT_NAME_QUERY_MEM_GRANT_WAITED",         "M\u00e9m. requ\u00eates : allocation ayant attendu" },
        { "SERVERSTAT_NAME_QUERY_MEM_GRANT_WAITING",        "M\u00e9m. requ\u00eates : allocation en attente" },
        { "SERVERSTAT_NAME_REMOTEPUT_WAIT",                 "Attente Remoteput" },
        { "SERVERSTAT_NAME_REQ",                            "Demandes" },
        { "SERVERSTAT_NAME_REQUESTS_RECEIVED",              "Demandes re\u00e7ues" },
        { "SERVERSTAT_NAME_SEND_FAIL",                      "Echecs d'envoi" },
        { "SERVERSTAT_NAME_STREAMS_USED",                   "Flux utilis\u00e9s" },
        { "SERVERSTAT_NAME_TOTAL_BUFFERS",                  "Nombre total de buffers" },
        { "SERVERSTAT_NAME_UNIQUE_CLIENT_ADDRESSES",        "Adresses de clients uniques" },
        { "SERVERSTAT_NAME_UNSCH_REQ",                      "Demandes non planifi\u00e9es" },

        { "SERVERSTAT_NAME_LICENSES_IN_USE",                "Licences en cours d'utilisation" },

        { "SERVERSTAT_DESC_ACTIVE_REQ",                 "Nombre de threads serveur traitant une demande en cours." },
        { "SERVERSTAT_DESC_BYTES_RECEIVED",             "Nombre d'octets re\u00e7us par seconde lors des communications client/serveur." },
        { "SERVERSTAT_DESC_BYTES_RECEIVED_UNCOMP",      "Nombre d'octets par seconde qui auraient \u00e9t\u00e9 re\u00e7us lors de communications client/serveur si le compactage avait \u00e9t\u00e9 d\u00e9sactiv\u00e9 (cette valeur est identique \u00e0 la valeur Octets re\u00e7us si le compactage est d\u00e9sactiv\u00e9)." },
        { "SERVERSTAT_DESC_BYTES_SENT",                 "Nombre d'octets envoy\u00e9s par seconde lors des communications client/serveur." },
        { "SERVERSTAT_DESC_BYTES_SENT_UNCOMP",          "Nombre d'octets par seconde qui auraient \u00e9t\u00e9 envoy\u00e9s lors de communications client/serveur si le compactage avait \u00e9t\u00e9 d\u00e9sactiv\u00e9 (cette valeur est identique \u00e0 la valeur Octets envoy\u00e9s si le compactage est d\u00e9sactiv\u00e9)." },
        { "SERVERSTAT_DESC_CACHE_ALLOCATED",            "Nombre de pages de cache allou\u00e9es aux structures de donn\u00e9es du serveur." },
        { "SERVERSTAT_DESC_CACHE_FILE",                 "Nombre de pages de cache utilis\u00e9es pour stocker les donn\u00e9es provenant des fichiers de base de donn\u00e9es." },
        { "SERVERSTAT_DESC_CACHE_FILE_DIRTY",           "Nombre de pages modifi\u00e9es dans le cache (\u00e9criture requise)" },
        { "SERVERSTAT_DESC_CACHE_FREE",                 "Nombre de pages de cache inutilis\u00e9es." },
        { "SERVERSTAT_DESC_CACHE_HITS",                 "Nombre de recherches de pages de base de donn\u00e9es par seconde r\u00e9ussies par leur d\u00e9tection dans le cache." },
        { "SERVERSTAT_DESC_CACHE_PANICS",               "Nombre de fois par seconde o\u00f9 le gestionnaire de cache n'a pas trouv\u00e9 de page \u00e0 allouer." },
        { "SERVERSTAT_DESC_CACHE_PINNED",               "Nombre de pages de cache actuellement inutilisables." },
        { "SERVERSTAT_DESC_CACHE_READ",                 "Nombre de pages de base de donn\u00e9es par seconde consult\u00e9es dans le cache." },
        { "SERVERSTAT_DESC_CACHE_REPLACEMENTS",         "Nombre de pages de cache par seconde remplac\u00e9es." },
        { "SERVERSTAT_DESC_CACHE_SCAVENGES",            "Nombre de fois par seconde o\u00f9 le gestionnaire de cache a effectu\u00e9 un nettoyage pour allouer une page." },
        { "SERVERSTAT_DESC_CACHE_SCAVENGES_VISITED",    "Nombre de pages consult\u00e9es par seconde lors du nettoyage pr\u00e9alable \u00e0 l'allocation d'une page." },
        { "SERVERSTAT_DESC_CARVER_HEAP_PAGES",          "Nombre de pages de segment de m\u00e9moire utilis\u00e9es pour des op\u00e9rations \u00e0 court terme telles que l'optimisation des requ\u00eates." },
        { "SERVERSTAT_DESC_CLIENT_STMT_CACHE_HITS",     "Nombre de pr\u00e9parations par seconde \u00e9vit\u00e9es gr\u00e2ce au cache des instructions du client (il s'agit du nombre de pr\u00e9parations suppl\u00e9mentaires qui seraient requises si la mise en cache des instructions du client \u00e9tait d\u00e9sactiv\u00e9e)." },
        { "SERVERSTAT_DESC_CLIENT_STMT_CACHE_MISSES",   "Nombre d'instructions par seconde dans le cache des instructions du client pr\u00e9par\u00e9es une nouvelle fois (il s'agit du nombre de fois o\u00f9 une instruction mise en cache a \u00e9t\u00e9 choisie pour \u00eatre r\u00e9utilis\u00e9e et n'a pas pu l'\u00eatre \u00e0 cause d'une modification de sch\u00e9ma, d'un param\u00e9trage d'option de base de donn\u00e9es ou d'une instruction DROP VARIABLE)." },
        { "SERVERSTAT_DESC_CURRENT_CACHE_SIZE",         "Taille actuelle du cache en kilo-octets." },
        { "SERVERSTAT_DESC_DISK_READ",                  "Nombre de pages par seconde lues \u00e0 partir du disque." },
        { "SERVERSTAT_DESC_DISK_HINT_READ_SCATTER_LIMIT", "Taille limite impos\u00e9e en octets d'une directive d'optimisation de lecture \u00e9clat\u00e9e." },
        { "SERVERSTAT_DESC_DISK_RETRY_READ",            "Nombre de nouvelles tentatives de lecture par seconde \u00e0 partir du disque." },
        { "SERVERSTAT_DESC_DISK_RETRY_READ_SCATTER",    "Nombre de nouvelles tentatives de lecture \u00e9clat\u00e9e par seconde \u00e0 partir du disque." },
        { "SERVERSTAT_DESC_DISK_RETRY_WRITE",           "Nombre de nouvelles tentatives d'\u00e9criture par seconde \u00e0 partir du disque." },
        { "SERVERSTAT_DESC_EXCHANGE_TASKS",             "Nombre de t\u00e2ches en cours d'utilisation pour ex\u00e9cuter des requ\u00eates en parall\u00e8le." },
        { "SERVERSTAT_DESC_FREE_BUFFERS",               "Nombre de buffers de communication r\u00e9seau disponibles." },
        { "SERVERSTAT_DESC_HEAPS_CARVER",               "Nombre de pages de segment de m\u00e9moire utilis\u00e9es pour des op\u00e9rations \u00e0 court terme telles que l'optimisation des requ\u00eates." },
        { "SERVERSTAT_DESC_HEAPS_LOCKED",               "Nombre de segments de m\u00e9moire d\u00e9pla\u00e7ables actuellement verrouill\u00e9s dans le cache." },
        { "SERVERSTAT_DESC_HEAPS_QUERY",                "Nombre de segments de m\u00e9moire utilis\u00e9s pour le traitement des requ\u00eates (op\u00e9ration de hachage et de tri)." },
        { "SERVERSTAT_DESC_HEAPS_RELOCATABLE",          "Nombre de segments de m\u00e9moire d\u00e9pla\u00e7ables." },
        { "SERVERSTAT_DESC_HTTP_NUM_ACTIVE_REQ",        "Nombre de connexions HTTP traitant activement une demande HTTP. Une connexion HTTP qui a envoy\u00e9 sa r\u00e9ponse n'est pas incluse." },
        { "SERVERSTAT_DESC_HTTP_NUM_CONNECTIONS",       "Nombre de connexions HTTP actuellement ouvertes dans le serveur de base de donn\u00e9es. Elles traitent peut-\u00eatre activement une demande ou patientent dans une file d'attente de connexions anciennes (toujours actives)." },
        { "SERVERSTAT_DESC_HTTP_NUM_SESSIONS",          "Nombre de sessions HTTP actives et inactives." },
        { "SERVERSTAT_DESC_HTTPS_NUM_ACTIVE_REQ",       "Nombre de connexions HTTPS s\u00e9curis\u00e9es traitant activement une demande HTTPS. Une connexion HTTPS qui a envoy\u00e9 sa r\u00e9ponse n'est pas incluse." },
        { "SERVERSTAT_DESC_HTTPS_NUM_CONNECTIONS",      "Nombre de connexions HTTPS actuellement ouvertes dans le serveur de base de donn\u00e9es. Elles traitent peut-\u00eatre activement une demande ou patientent dans une file d'attente de connexions anciennes (toujours actives)." },
        { "SERVERSTAT_DESC_LOCKED_CURSOR_PAGES",        "Nombre de pages utilis\u00e9es pour maintenir les segments de m\u00e9moire du curseur dans la m\u00e9moire." },
        { "SERVERSTAT_DESC_LOCKED_HEAP_PAGES",          "Nombre de pages de segment de m\u00e9moire verrouill\u00e9es dans le cache." },
        { "SERVERSTAT_DESC_MAIN_HEAP_BYTES",            "Nombre d'octets utilis\u00e9s pour les structures de donn\u00e9es globales du serveur." },
        { "SERVERSTAT_DESC_MAIN_HEAP_PAGES",            "Nombre de pages utilis\u00e9es pour les structures de donn\u00e9es globales du serveur." },
        { "SERVERSTAT_DESC_MAP_PHYSICAL_MEMORY_ENG",    "Nombre de fen\u00eatres d'espace d'adressage des pages de base donn\u00e9es qui sont mapp\u00e9es sur la m\u00e9moire physique dans le cache \u00e0 l'aide des API Address Windowing Extensions." },
        { "SERVERSTAT_DESC_MULTI_PACKETS_RECEIVED",     "Nombre de livraisons multipaquets re\u00e7ues par seconde lors de communications client/serveur." },
        { "SERVERSTAT_DESC_MULTI_PACKETS_SENT",         "Nombre de livraisons multipaquets envoy\u00e9es par seconde lors de communications client/serveur." },
        { "SERVERSTAT_DESC_MULTI_PAGE_ALLOCS",          "Nombre d'allocations portant sur plusieurs pages de cache par seconde." },
        { "SERVERSTAT_DESC_MAX_CACHE_SIZE",             "Taille maximale du cache en kilo-octets." },
        { "SERVERSTAT_DESC_MIN_CACHE_SIZE",             "Taille minimale du cache en kilo-octets." },
        { "SERVERSTAT_DESC_PACKETS_RECEIVED",           "Nombre de paquets de communication client/serveur re\u00e7us par seconde." },
        { "SERVERSTAT_DESC_PACKETS_RECEIVED_UNCOMP",    "Nombre de paquets par seconde qui auraient \u00e9t\u00e9 re\u00e7us lors de communications client/serveur si le compactage avait \u00e9t\u00e9 d\u00e9sactiv\u00e9 (cette valeur est identique \u00e0 la valeur Paquets re\u00e7us si le compactage est d\u00e9sactiv\u00e9)." },
        { "SERVERSTAT_DESC_PACKETS_SENT",               "Nombre de paquets de communication client/serveur envoy\u00e9s par seconde." },
        { "SERVERSTAT_DESC_PACKETS_SENT_UNCOMP",        "Nombre de paquets par seconde qui auraient \u00e9t\u00e9 envoy\u00e9s lors de communications client/serveur si le compactage avait \u00e9t\u00e9 d\u00e9sactiv\u00e9 (cette valeur est identique \u00e0 la valeur Paquets envoy\u00e9s si le compactage est d\u00e9sactiv\u00e9)." },
        { "SERVERSTAT_DESC_PEAK_CACHE_SIZE",            "Valeur la plus \u00e9lev\u00e9e atteinte par le cache lors de la session en cours en kilo-octets." },
        { "SERVERSTAT_DESC_PROCESS_CPU",                "Statistiques d'utilisation de l'UC exprim\u00e9es en pourcentage." },
        { "SERVERSTAT_DESC_PROCESS_CPU_SYSTEM",         "Statistiques d'utilisation de l'UC par le syst\u00e8me exprim\u00e9es en pourcentage." },
        { "SERVERSTAT_DESC_PROCESS_CPU_USER",           "Utilisation de l'UC par l'utilisateur exprim\u00e9e en pourcentage." },
        { "SERVERSTAT_DESC_QUERY_HEAP_PAGES",           "Nombre de pages de cache utilis\u00e9es pour le traitement des requ\u00eates (op\u00e9rations de hachage et de tri)." },
        { "SERVERSTAT_DESC_QUERY_MEM_ACTIVE_CURR",      "Nombre de demandes utilisant activement la m\u00e9moire allou\u00e9e aux requ\u00eates." },
        { "SERVERSTAT_DESC_QUERY_MEM_ACTIVE_EST",       "Estimation par le serveur de base de donn\u00e9es de l'\u00e9tat stable moyen du nombre de demandes utilisant activement la m\u00e9moire allou\u00e9e aux requ\u00eates." },
        { "SERVERSTAT_DESC_QUERY_MEM_EXTRA_AVAIL",      "Quantit\u00e9 de m\u00e9moire disponible au-del\u00e0 de l'allocation standard exigeant beaucoup de m\u00e9moire." },
        { "SERVERSTAT_DESC_QUERY_MEM_GRANT_FAILED",     "Nombre de fois par seconde o\u00f9 une demande a attendu des m\u00e9moires de requ\u00eate qui ont \u00e9chou\u00e9." },
        { "SERVERSTAT_DESC_QUERY_MEM_GRANT_GRANTED",    "Nombre de pages actuellement allou\u00e9es \u00e0 des demandes." },
        { "SERVERSTAT_DESC_QUERY_MEM_GRANT_REQUESTED",  "Nombre de tentatives d'obtention de m\u00e9moire allou\u00e9e aux requ\u00eates effectu\u00e9es par une demande par seconde." },
        { "SERVERSTAT_DESC_QUERY_MEM_GRANT_WAITED",     "Nombre de fois par seconde o\u00f9 des demandes ont attendu des m\u00e9moires de requ\u00eate." },
        { "SERVERSTAT_DESC_QUERY_MEM_GRANT_WAITING",    "Nombre actuel de demandes attendant la m\u00e9moire allou\u00e9e aux requ\u00eates." },
        { "SERVERSTAT_DESC_REMOTEPUT_WAIT",             "Nombre de fois par seconde o\u00f9 le lien de communication doit attendre car il ne dispose pas de buffers pour envoyer des informations. Cette statistique n'existe que pour le protocole TCP/IP." },
        { "SERVERSTAT_DESC_REQ",                        "Fr\u00e9quence en secondes \u00e0 laquelle le serveur est sollicit\u00e9 pour autoriser le traitement d'une nouvelle demande ou la poursuite de celui d'une demande existante." },
        { "SERVERSTAT_DESC_REQUESTS_RECEIVED",          "Nombre de demandes de communication client/serveur ou de demandes en boucle par seconde. Elles diff\u00e8rent des paquets re\u00e7us du fait que les demandes multipaquet sont consid\u00e9r\u00e9es comme une demande et que les paquets d'activit\u00e9 ne sont pas inclus." },
        { "SERVERSTAT_DESC_SEND_FAIL",                  "Nombre d'\u00e9checs d'envoi de paquets en secondes provenant des protocoles de communication sous-jacents." },
        { "SERVERSTAT_DESC_STREAMS_USED",               "Nombre de flux du serveur de base de donn\u00e9es utilis\u00e9s." },
        { "SERVERSTAT_DESC_TOTAL_BUFFERS",              "Nombre total de buffers de communication r\u00e9seau disponibles." },
        { "SERVERSTAT_DESC_UNIQUE_CLIENT_ADDRESSES",    "Nombre d'adresses r\u00e9seau de clients uniques connect\u00e9es au serveur r\u00e9seau." },
        { "SERVERSTAT_DESC_UNSCH_REQ",                  "Nombre de demandes mises en file d'attente en attendant qu'un thread du serveur soit disponible." },

        { "SERVERSTAT_DESC_LICENSES_IN_USE",            "Nombre d'utilisateurs simultan\u00e9s en cours de connexion sur le serveur r\u00e9seau, tel qu'il est d\u00e9termin\u00e9 par le nombre d'adresses r\u00e9seau client unique connect\u00e9es au serveur." },

        //
        // Database
        //
        { "DATABASE_TYPE_DATABASE",         "Base de donn\u00e9es" },
        { "DATABASE_TYPE_UTILITY_DATABASE", "Base de donn\u00e9es utility" },
        { "DATABASE_PROF_PKEY_UNKNOWN",     "(Cl\u00e9 primaire inconnue)" },
        { "DATABASE_PROF_ROW_DELETED",      "(Cette ligne a \u00e9t\u00e9 supprim\u00e9e)" },

        { "DATABASE_ERRM_UPGRADE_DATABASE_FAILED",                  "La base de donn\u00e9es '{0}' n'a pas pu \u00eatre mise \u00e0 niveau." },
        { "DATABASE_ERRM_BACKUP_DATABASE_FAILED",                   "La base de donn\u00e9es '{0}' n'a pas pu \u00eatre sauvegard\u00e9e." },
        { "DATABASE_ERRM_CREATE_BACKUP_IMAGES_FAILED",              "Les images de sauvegarde n'ont pas pu \u00eatre cr\u00e9\u00e9es pour la base de donn\u00e9es '{0}'." },
        { "DATABASE_ERRM_VALIDATE_DATABASE_FAILED",                 "Une erreur est survenue lors de la validation de la base de donn\u00e9es '{0}'." },
        { "DATABASE_ERRM_MIGRATE_DATABASE_FAILED",                  "Une erreur est survenue lors de la migration depuis le serveur distant '{0}' vers la base de donn\u00e9es '{0}'." },
        { "DATABASE_ERRM_LOAD_SYNCSCHEMACHANGE_TABLES_FAILED",      "Impossible de lire dans la base de donn\u00e9es '{0}' l'ensemble de tables susceptibles de subir une modification du sch\u00e9ma de synchronisation." },
        { "DATABASE_ERRM_LOAD_SYNCSCHEMACHANGE_SUBS_FAILED",        "Impossible de lire dans la base de donn\u00e9es '{0}' l'ensemble de souscriptions requises par une modification du sch\u00e9ma de synchronisation." },
        { "DATABASE_ERRM_START_SYNCSCHEMACHANGE_FAILED",            "Une erreur s'est produite lors de la tentative de d\u00e9marrage d'une modification du sch\u00e9ma de synchronisation de la base de donn\u00e9es '{0}'." },
        { "DATABASE_ERRM_CONTINUE_SYNCSCHEMACHANGE_FAILED",         "Une erreur s'est produite lors de la tentative de poursuite d'une modification du sch\u00e9ma de synchronisation de la base de donn\u00e9es '{0}'." },
        { "DATABASE_ERRM_STOP_SYNCSCHEMACHANGE_FAILED",             "Une erreur s'est produite lors de la tentative d'arr\u00eat d'une modification du sch\u00e9ma de synchronisation de la base de donn\u00e9es '{0}'." },
        { "DATABASE_ERRM_LOAD_TABLE_SET_FAILED",                    "L'ensemble de tables n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_CHECK_SET_FAILED",                    "L'ensemble de contraintes de v\u00e9rification n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_VIEW_SET_FAILED",                     "L'ensemble de vues n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_VIEWDEP_SET_FAILED",                  "L'ensemble de d\u00e9pendances de vues n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_INDEX_SET_FAILED",                    "L'ensemble d'index n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_TXTINDEX_SET_FAILED",                 "L'ensemble d'index textuels n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_TXTCONFIG_SET_FAILED",                "L'ensemble d'objets de configuration de texte n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_TRIGGER_SET_FAILED",                  "L'ensemble de triggers n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_SYSTRIG_SET_FAILED",                  "L'ensemble de triggers syst\u00e8me n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_PROC_SET_FAILED",                     "L'ensemble de proc\u00e9dures et de fonctions n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_EVENT_SET_FAILED",                    "L'ensemble d'\u00e9v\u00e9nements n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_UPDATE_EVENT_SET_FAILED",                  "L'ensemble des \u00e9v\u00e8nements n'a pas pu \u00eatre mis \u00e0 jour dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_DOMAIN_SET_FAILED",                   "L'ensemble de domaines n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_SEQUENCEGEN_SET_FAILED",              "L'ensemble des g\u00e9n\u00e9rateurs de s\u00e9quence n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_SPATIALREFSYS_SET_FAILED",            "L'ensemble des syst\u00e8mes de r\u00e9f\u00e9rence spatiale n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_UNITOFMEASURE_SET_FAILED",            "L'ensemble des unit\u00e9s de mesure n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_PREDEFINEDSRS_SET_FAILED",            "L'ensemble des syst\u00e8mes de r\u00e9f\u00e9rence spatiale pr\u00e9d\u00e9finis n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_PREDEFINEDUOM_SET_FAILED",            "L'ensemble des unit\u00e9s de mesure pr\u00e9d\u00e9finies n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_EXTENV_SET_FAILED",                   "L'ensemble d'environnements externes n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_EXTENVOBJ_SET_FAILED",                "L'ensemble d'objets d'environnement externe n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_JAVACLASS_SET_FAILED",                "L'ensemble de classes Java n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_JARFILE_SET_FAILED",                  "L'ensemble de fichiers JAR n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_USER_SET_FAILED",                     "L'ensemble d'utilisateurs et de groupes n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_MEMBERSHIP_SET_FAILED",               "L'ensemble d'appartenances \u00e0 des groupes n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_LOGINPOL_SET_FAILED",                 "L'ensemble de strat\u00e9gies de login n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_LOGINMAP_SET_FAILED",                 "L'ensemble de mappages de login n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_SRMSGTYPE_SET_FAILED",                "L'ensemble de types de message SQL Remote n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_MLUSER_SET_FAILED",                   "L'ensemble d'utilisateurs MobiLink n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_PUB_SET_FAILED",                      "L'ensemble de publications n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_SRSUB_SET_FAILED",                    "L'ensemble de souscriptions SQL Remote n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_MLSUB_SET_FAILED",                    "L'ensemble de souscriptions de synchronisations n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_SYNCPROF_SET_FAILED",                 "L'ensemble des profils de synchronisation n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_DBSPACE_SET_FAILED",                  "L'ensemble de dbspaces n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_REMSERVER_SET_FAILED",                "L'ensemble de serveurs distants n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_DIRSERVER_SET_FAILED",                "L'ensemble de serveurs d'acc\u00e8s aux r\u00e9pertoires n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_EXTLOGIN_SET_FAILED",                 "L'ensemble de logins externes n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_WEBSERVICE_SET_FAILED",               "L'ensemble de services Web n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },

        { "DATABASE_ERRM_LOAD_MAINTPLAN_SET_FAILED",                "L'ensemble de plans de maintenance n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_UPDATE_MAINTPLAN_SET_FAILED",              "L'ensemble des plans de maintenance n'a pas pu \u00eatre mis \u00e0 jour dans la base de donn\u00e9es." },

        { "DATABASE_ERRM_LOAD_TABLEPERM_SET_FAILED",                "L'ensemble des autorisations sur les tables n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_COLUMNPERM_SET_FAILED",               "L'ensemble des autorisations sur les colonnes n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_VIEWPERM_SET_FAILED",                 "L'ensemble des autorisations sur les vues n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_PROCPERM_SET_FAILED",                 "L'ensemble des autorisations sur les proc\u00e9dures et fonctions n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_SEQUENCEGENPERM_SET_FAILED",          "L'ensemble des autorisations sur les g\u00e9n\u00e9rateurs de s\u00e9quence n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_DBSPACEPERM_SET_FAILED",              "L'ensemble des autorisations sur les dbspaces n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },

        { "DATABASE_ERRM_SAVE_FILTERED_OWNERS_FAILED",                  "L'ensemble de propri\u00e9taires filtr\u00e9s n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },

        { "DATABASE_ERRM_LOAD_CONNECTION_SET_FAILED",               "L'ensemble des connexions n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },

        { "DATABASE_ERRM_LOAD_TABLE_PAGE_USAGE_SET_FAILED",         "L'ensemble des informations d'utilisation des pages n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_TABLE_LOCK_SET_FAILED",               "L'ensemble des verrous de table n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DATABASE_ERRM_LOAD_FRAGMENTATION_SET_FAILED",            "Les informations sur la fragmentation des objets n'ont pas pu \u00eatre lues dans la base de donn\u00e9es." },

        { "DATABASE_ERRM_LOAD_PROFILE_SUMMARY_SET_FAILED",          "Les informations de r\u00e9sum\u00e9 sur le profilage n'ont pas pu \u00eatre lues dans la base de donn\u00e9es." },

        { "DATABASE_ERRM_LOAD_PROPERTIES_FAILED",       "L'ensemble de propri\u00e9t\u00e9s de la base de donn\u00e9es '{0}' n'a pas pu \u00eatre lu." },
        { "DATABASE_ERRM_LOAD_RESERVED_WORDS_FAILED",   "L'ensemble de mots r\u00e9serv\u00e9s de la base de donn\u00e9es '{0}' n'a pas pu \u00eatre lu." },
        { "DATABASE_ERRM_CHECKPOINT_FAILED",            "Une erreur s'est produite pendant la tentative d'ex\u00e9cution d'un point de reprise." },

        //
        // Database Encryption
        //
        { "ENCRYPTION_TYPE_NONE",                               "Aucun" },
        { "ENCRYPTION_TYPE_SIMPLE",                             "Simple" },

        { "ENCRYPTION_SCOPE_NONE",                              "Aucune" },
        { "ENCRYPTION_SCOPE_TABLE",                             "Table" },
        { "ENCRYPTION_SCOPE_DATABASE",                          "Base de donn\u00e9es" },

        //
        // Builtins
        //
        { "BUILTINS_SIZE_UNITS_BITS",                           "bits" },
        { "BUILTINS_SIZE_UNITS_BYTES",                          "octets" },
        { "BUILTINS_SIZE_UNITS_CHARS",                          "caract\u00e8res" },
        { "BUILTINS_SIZE_UNITS_DIGITS",                         "chiffres" },

        //
        // Collation
        //
        { "COLLATION_CASE_SENS_IGNORE",                         "Ignorer" },
        { "COLLATION_CASE_SENS_RESPECT",                        "Respecter" },
        { "COLLATION_CASE_SENS_UPPERFIRST",                     "Majuscule en premier (Aa)" },
        { "COLLATION_CASE_SENS_LOWERFIRST",                     "Minuscule en premier (aA)" },

        { "COLLATION_ACCENT_SENS_IGNORE",                       "Ignorer" },
        { "COLLATION_ACCENT_SENS_RESPECT",                      "Respecter" },
        { "COLLATION_ACCENT_SENS_FRENCH",                       "Respecter selon les r\u00e8gles du fran\u00e7ais" },

        { "COLLATION_PUNCT_SENS_IGNORE",                        "Ignorer" },
        { "COLLATION_PUNCT_SENS_PRIMARY",                       "Primaire" },
        { "COLLATION_PUNCT_SENS_QUATERNARY",                    "Quaternaire" },

        { "COLLATION_LOCALE_DEFAULT",                           "(Valeur par d\u00e9faut)" },

        { "COLLATION_SORT_TYPE_DEFAULT",                        "(Valeur par d\u00e9faut)" },
        { "COLLATION_SORT_TYPE_PHONEBOOK",                      "Annuaire t\u00e9l\u00e9phonique" },
        { "COLLATION_SORT_TYPE_TRADITIONAL",                    "Traditionnel" },
        { "COLLATION_SORT_TYPE_STANDARD",                       "Standard" },
        { "COLLATION_SORT_TYPE_PINYIN",                         "Pinyin" },
        { "COLLATION_SORT_TYPE_STROKE",                         "Frappe" },
        { "COLLATION_SORT_TYPE_DIRECT",                         "Direct" },
        { "COLLATION_SORT_TYPE_POSIX",                          "Posix" },
        { "COLLATION_SORT_TYPE_BIG5HAN",                        "Big5han" },
        { "COLLATION_SORT_TYPE_GB2312HAN",                      "GB2312" },

        { "COLLATION_ERRM_LOAD_SORT_TYPES_FAILED",              "Une erreur est survenue lors de la tentative de d\u00e9termination de l'ensemble des types de tri support\u00e9s pour le classement '{0}' et l'environnement linguistique '{1}'." },

        //
        // Table Page Usage
        //
        { "TABLEPAGEUSAGE_TYPE_TABLEPAGEUSAGE",                 "Utilisation des pages" },

        //
        // Table Lock
        //
        { "TABLELOCK_TYPE_TABLELOCK",                           "Verrou" },

        { "TABLELOCK_CLASS_SCHEMA",                             "Sch\u00e9ma" },
        { "TABLELOCK_CLASS_ROW",                                "Ligne" },
        { "TABLELOCK_CLASS_TABLE",                              "Table" },
        { "TABLELOCK_CLASS_POSITION",                           "Position" },

        { "TABLELOCK_DURATION_TRANSACTION",                     "Transaction" },
        { "TABLELOCK_DURATION_POSITION",                        "Position" },
        { "TABLELOCK_DURATION_CONNECTION",                      "Connexion" },

        { "TABLELOCK_LOCK_TYPE_SHARED",                         "Partag\u00e9" },
        { "TABLELOCK_LOCK_TYPE_EXCLUSIVE",                      "Exclusif" },
        { "TABLELOCK_LOCK_TYPE_READ",                           "Lire" },
        { "TABLELOCK_LOCK_TYPE_INTENT",                         "Intentionnel" },
        { "TABLELOCK_LOCK_TYPE_WRITE",                          "Ecrire" },
        { "TABLELOCK_LOCK_TYPE_SURROGATE",                      "Substitution" },
        { "TABLELOCK_LOCK_TYPE_PHANTOM",                        "Fant\u00f4me" },
        { "TABLELOCK_LOCK_TYPE_INSERT",                         "Insertion" },
        { "TABLELOCK_LOCK_TYPE_READ_PK",                        "LectureCP" },
        { "TABLELOCK_LOCK_TYPE_WRITE_NO_PK",                    "EcritureSansCP" },

        //
        // Fragmentation
        //
        { "FRAGMENT_TYPE_FRAGMENT",                             "Fragmentation de l'objet" },

        { "FRAGMENT_ERRM_LOAD_FAILED",                          "Les information sur la fragmentation de l'objet '{0}' n'ont pas pu \u00eatre lues dans la base de donn\u00e9es." },
        { "FRAGMENT_ERRM_WAS_DELETED",                          "L'objet '{0}' n'existe plus dans la base de donn\u00e9es." },

        //
        // Table
        //
        { "TABLE_TYPE_TABLE",                                   "Table" },
        { "TABLE_TYPE_GBLTEMP",                                 "Table temporaire globale" },
        { "TABLE_TYPE_PROXY",                                   "Table proxy" },

        { "TABLE_COMMIT_ACTION_PRESERVE_ROWS",                  "Conserver les lignes" },
        { "TABLE_COMMIT_ACTION_DELETE_ROWS",                    "Supprimer les lignes" },
        { "TABLE_COMMIT_ACTION_NOT_TRANSACTIONAL",              "Non transactionnelle" },

        { "TABLE_ERRM_LOAD_FAILED_TABLE",                       "La table '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "TABLE_ERRM_LOAD_FAILED_GBLTEMP",                     "La table temporaire globale '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "TABLE_ERRM_LOAD_FAILED_PROXY",                       "La table proxy '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "TABLE_ERRM_LOAD_COLUMN_SET_FAILED_TABLE",            "L'ensemble de colonnes de la table '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "TABLE_ERRM_LOAD_COLUMN_SET_FAILED_GBLTEMP",          "L'ensemble de colonnes de la table temporaire globale '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "TABLE_ERRM_LOAD_COLUMN_SET_FAILED_PROXY",            "L'ensemble de colonnes de la table proxy '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "TABLE_ERRM_LOAD_PKEY_FAILED_TABLE",                  "La cl\u00e9 primaire de la table '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "TABLE_ERRM_LOAD_PKEY_FAILED_GBLTEMP",                "La cl\u00e9 primaire de la table temporaire globale '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "TABLE_ERRM_LOAD_PKEY_FAILED_PROXY",                  "La cl\u00e9 primaire de la table proxy '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },

        { "TABLE_ERRM_LOAD_EXACT_ROW_COUNT_FAILED_TABLE",             "Impossible de d\u00e9terminer le nombre de lignes de la table '{0}'." },
        { "TABLE_ERRM_LOAD_EXACT_ROW_COUNT_FAILED_PROXY",             "Impossible de d\u00e9terminer le nombre de lignes de la table proxy '{0}'." },

        { "TABLE_ERRM_CREATE_FAILED_TABLE",                     "La table '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "TABLE_ERRM_CREATE_FAILED_GBLTEMP",                   "La table temporaire globale '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "TABLE_ERRM_CREATE_FAILED_PROXY",                     "La table proxy '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "TABLE_ERRM_MODIFY_FAILED_TABLE",                     "La table '{0}' n'a pas pu \u00eatre modifi\u00e9e dans la base de donn\u00e9es." },
        { "TABLE_ERRM_MODIFY_FAILED_GBLTEMP",                   "La table temporaire globale '{0}' n'a pas pu \u00eatre modifi\u00e9e dans la base de donn\u00e9es." },
        { "TABLE_ERRM_MODIFY_FAILED_PROXY",                     "La table proxy '{0}' n'a pas pu \u00eatre modifi\u00e9e dans la base de donn\u00e9es." },
        { "TABLE_ERRM_DELETE_FAILED_TABLE",                     "La table '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "TABLE_ERRM_DELETE_FAILED_GBLTEMP",                   "La table temporaire globale '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "TABLE_ERRM_DELETE_FAILED_PROXY",                     "La table proxy '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "TABLE_ERRM_WAS_DELETED_TABLE",                       "La table '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "TABLE_ERRM_WAS_DELETED_GBLTEMP",                     "La table temporaire globale '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "TABLE_ERRM_WAS_DELETED_PROXY",                       "La table proxy '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "TABLE_ERRM_SET_COMMENT_FAILED_TABLE",                "Le commentaire sur la table '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "TABLE_ERRM_SET_COMMENT_FAILED_GBLTEMP",              "Le commentaire sur la table temporaire globale '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "TABLE_ERRM_SET_COMMENT_FAILED_PROXY",                "Le commentaire sur la table proxy '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "TABLE_ERRM_SET_REPLICATING_FAILED_TABLE",            "Le param\u00e8tre de r\u00e9plication de la table '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "TABLE_ERRM_SET_ENCRYPTED_FAILED_TABLE",              "Le param\u00e8tre de cryptage de la table '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "TABLE_ERRM_SET_PERCENT_FREE_FAILED_TABLE",           "Le param\u00e8tre de pourcentage d'espace libre de la table '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "TABLE_ERRM_SET_PERCENT_FREE_FAILED_GBLTEMP",         "Le param\u00e8tre de pourcentage d'espace libre de la table temporaire globale '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },

        { "TABLE_ERRM_RENAME_FAILED_TABLE",                     "Une erreur est survenue lors de la tentative de modification du nom de la table '{0}'." },
        { "TABLE_ERRM_RENAME_FAILED_GBLTEMP",                   "Une erreur est survenue lors de la tentative de modification du nom de la table temporaire globale '{0}'." },

        { "TABLE_ERRM_VALIDATE_FAILED_TABLE",                   "Une erreur est survenue lors de la tentative de validation de la table '{0}'." },
        { "TABLE_ERRM_LOAD_PAGE_BITMAPS_FAILED",                "Les bitmaps d'allocation de pages pour la table '{0}' n'ont pas pu \u00eatre lus dans la base de donn\u00e9es." },

        { "TABLE_ERRM_REORGANIZE_FAILED",                       "Une erreur s'est produite pendant la tentative de r\u00e9organisation de la table '{0}'." },

        { "TABLE_ERRM_SEARCH_FAILED",                           "L'ensemble de tables et d'objets associ\u00e9s n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },

        //
        // Column
        //
        { "COLUMN_TYPE_COLUMN",                         "Colonne" },

        { "COLUMN_ERRM_LOAD_FAILED",                    "La colonne '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "COLUMN_ERRM_CREATE_FAILED",                  "La colonne '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "COLUMN_ERRM_MODIFY_FAILED",                  "La colonne '{0}' n'a pas pu \u00eatre modifi\u00e9e dans la base de donn\u00e9es." },
        { "COLUMN_ERRM_DELETE_FAILED",                  "La colonne '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "COLUMN_ERRM_WAS_DELETED",                    "La colonne '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "COLUMN_ERRM_SET_COMMENT_FAILED",             "Le commentaire sur la colonne '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "COLUMN_ERRM_RENAME_FAILED",                  "Une erreur est survenue lors de la tentative de modification du nom de la colonne '{0}'." },

        //
        // Check
        //
        { "CHECK_TYPE_TABLECHECK",                      "Contrainte de v\u00e9rification de table" },
        { "CHECK_TYPE_COLUMNCHECK",                     "Contrainte de v\u00e9rification de colonne" },

        { "CHECK_ERRM_LOAD_FAILED_TABLECHECK",          "La contrainte de v\u00e9rification de table '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "CHECK_ERRM_LOAD_FAILED_COLUMNCHECK",         "La contrainte de v\u00e9rification de colonne '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "CHECK_ERRM_CREATE_FAILED_TABLECHECK",        "La contrainte de v\u00e9rification de table '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "CHECK_ERRM_CREATE_FAILED_COLUMNCHECK",       "La contrainte de v\u00e9rification de colonne '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "CHECK_ERRM_MODIFY_FAILED_TABLECHECK",       "La contrainte de v\u00e9rification de table '{0}' n'a pas pu \u00eatre modifi\u00e9e dans la base de donn\u00e9es." },
        { "CHECK_ERRM_MODIFY_FAILED_COLUMNCHECK",      "La contrainte de v\u00e9rification de colonne '{0}' n'a pas pu \u00eatre modifi\u00e9e dans la base de donn\u00e9es." },
        { "CHECK_ERRM_DELETE_FAILED_TABLECHECK",        "La contrainte de v\u00e9rification de table '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "CHECK_ERRM_DELETE_FAILED_COLUMNCHECK",       "La contrainte de v\u00e9rification de colonne '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "CHECK_ERRM_WAS_DELETED_TABLECHECK",          "La contrainte de v\u00e9rification de table '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "CHECK_ERRM_WAS_DELETED_COLUMNCHECK",         "La contrainte de v\u00e9rification de colonne '{0}' ne figure plus dans la base de donn\u00e9es." },

        { "CHECK_ERRM_RENAME_FAILED_TABLECHECK",        "Une erreur est survenue lors de la tentative de modification du nom de la contrainte de v\u00e9rification de table '{0}'." },
        { "CHECK_ERRM_RENAME_FAILED_COLUMNCHECK",       "Une erreur est survenue lors de la tentative de modification du nom de la contrainte de v\u00e9rification de colonne '{0}'." },

        { "CHECK_ERRM_DEFINITION_INVALID",              "Le format de la d\u00e9finition de contrainte doit \u00eatre 'CHECK( ... )'." },
        { "CHECK_ERRM_DEFINITION_SYNTAX_INVALID",       "La syntaxe de la d\u00e9finition de contrainte est incorrecte." },

        //
        // View
        //
        { "VIEW_TYPE_VIEW",                             "Vue" },
        { "VIEW_TYPE_MATVIEW",                          "Vue mat\u00e9rialis\u00e9e" },

        { "VIEW_STATUS_VALID",                          "Correct" },
        { "VIEW_STATUS_INVALID",                        "Incorrect" },

        { "VIEW_STATUS_ENABLED",                        "Activ\u00e9" },
        { "VIEW_STATUS_DISABLED",                       "D\u00e9sactiv\u00e9" },

        { "VIEW_REFRESH_TYPE_IMMEDIATE",                "Imm\u00e9diate" },
        { "VIEW_REFRESH_TYPE_MANUAL",                   "Manuelle" },

        { "VIEW_IMMEDIATE_COMPATIBILITY_NO_SERVER_INCOMPATIBLE",    "Non (incompatible avec le serveur)" },
        { "VIEW_IMMEDIATE_COMPATIBILITY_NO_DISABLED",               "Non (d\u00e9sactiv\u00e9)" },
        { "VIEW_IMMEDIATE_COMPATIBILITY_NO_INITIALIZED",            "Non (initialis\u00e9)" },
        { "VIEW_IMMEDIATE_COMPATIBILITY_NO_UNIQUE_IDX_REQUIRED",    "Non (index unique requis)" },
        { "VIEW_IMMEDIATE_COMPATIBILITY_NO_SQL_INCOMPATIBLE",       "Non (incompatible avec SQL)" },

        { "VIEW_ERRM_LOAD_FAILED_VIEW",                 "La vue '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "VIEW_ERRM_LOAD_FAILED_MATVIEW",              "La vue mat\u00e9rialis\u00e9e '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "VIEW_ERRM_LOAD_COLUMN_SET_FAILED_VIEW",      "L'ensemble de colonnes de la vue '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "VIEW_ERRM_LOAD_COLUMN_SET_FAILED_MATVIEW",   "L'ensemble de colonnes de la vue mat\u00e9rialis\u00e9e '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "VIEW_ERRM_LOAD_SOURCE_FAILED_VIEW",          "La source de la vue '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "VIEW_ERRM_LOAD_SOURCE_FAILED_MATVIEW",       "La source de la vue mat\u00e9rialis\u00e9e '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },

        { "VIEW_ERRM_LOAD_EXACT_ROW_COUNT_FAILED_VIEW",             "Impossible de d\u00e9terminer le nombre de lignes de la vue '{0}'." },
        { "VIEW_ERRM_LOAD_EXACT_ROW_COUNT_FAILED_MATVIEW",          "Impossible de d\u00e9terminer le nombre de lignes de la vue mat\u00e9rialis\u00e9e '{0}'." },

        { "VIEW_ERRM_LOAD_IMMEDIATE_ERRORS_FAILED",         "Les messages d'erreur sur la vue mat\u00e9rialis\u00e9e '{0}' n'ont pas pu \u00eatre lus dans la base de donn\u00e9es." },
        { "VIEW_ERRM_LOAD_MV_OPTIONS_FAILED",               "Les options de la vue mat\u00e9rialis\u00e9e '{0}' n'ont pas pu \u00eatre lues dans la base de donn\u00e9es." },

        { "VIEW_ERRM_CREATE_FAILED_VIEW",               "La vue '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "VIEW_ERRM_CREATE_FAILED_MATVIEW",            "La vue mat\u00e9rialis\u00e9e '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "VIEW_ERRM_MODIFY_FAILED_VIEW",               "La vue '{0}' n'a pas pu \u00eatre modifi\u00e9e dans la base de donn\u00e9es." },
        { "VIEW_ERRM_MODIFY_FAILED_MATVIEW",            "La vue mat\u00e9rialis\u00e9e '{0}' n'a pas pu \u00eatre modifi\u00e9e dans la base de donn\u00e9es." },
        { "VIEW_ERRM_DELETE_FAILED_VIEW",               "La vue '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "VIEW_ERRM_DELETE_FAILED_MATVIEW",            "La vue mat\u00e9rialis\u00e9e '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "VIEW_ERRM_WAS_DELETED_VIEW",                 "La vue '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "VIEW_ERRM_WAS_DELETED_MATVIEW",              "La vue mat\u00e9rialis\u00e9e '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "VIEW_ERRM_SET_COMMENT_FAILED_VIEW",          "Le commentaire sur la vue '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "VIEW_ERRM_SET_COMMENT_FAILED_MATVIEW",       "Le commentaire sur la vue mat\u00e9rialis\u00e9e '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "VIEW_ERRM_SET_ENABLED_FAILED_VIEW",          "Le param\u00e8tre d'activation de la vue '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "VIEW_ERRM_SET_ENABLED_FAILED_MATVIEW",       "Le param\u00e8tre d'activation de la vue mat\u00e9rialis\u00e9e '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "VIEW_ERRM_SET_USED_IN_OPTIMIZATION_FAILED_MATVIEW","Le param\u00e8tre d'utilisation pour l'optimisation de la vue mat\u00e9rialis\u00e9e '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "VIEW_ERRM_SET_REFRESH_TYPE_FAILED_MATVIEW",  "Le param\u00e8tre de type d'actualisation de la vue mat\u00e9rialis\u00e9e '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "VIEW_ERRM_SET_ENCRYPTED_FAILED_MATVIEW",     "Le param\u00e8tre de cryptage de la vue mat\u00e9rialis\u00e9e '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "VIEW_ERRM_SET_PERCENT_FREE_FAILED_MATVIEW",  "Le param\u00e8tre de pourcentage d'espace libre de la vue mat\u00e9rialis\u00e9e '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "VIEW_ERRM_REFRESH_FAILED_MATVIEW",           "La vue mat\u00e9rialis\u00e9e '{0}' n'a pas pu \u00eatre actualis\u00e9e." },
        { "VIEW_ERRM_REFRESHES_FAILED_MATVIEW",         "Les vues mat\u00e9rialis\u00e9es n'ont pas pu \u00eatre actualis\u00e9es." },
        { "VIEW_ERRM_TRUNCATE_FAILED_MATVIEW",          "La vue mat\u00e9rialis\u00e9e '{0}' n'a pas pu \u00eatre tronqu\u00e9e." },
        { "VIEW_ERRM_VALIDATE_FAILED_MATVIEW",          "Une erreur est survenue lors de la tentative de validation de la vue mat\u00e9rialis\u00e9e '{0}'." },
        { "VIEW_ERRM_INVALID_SYNTAX",                   "La syntaxe de l'instruction est incorrecte." },

        { "VIEW_ERRM_LOAD_PAGE_BITMAPS_FAILED",         "Les bitmaps d'allocation de pages pour la vue mat\u00e9rialis\u00e9e '{0}' n'ont pas pu \u00eatre lus dans la base de donn\u00e9es." },

        { "VIEW_ERRM_REORGANIZE_FAILED",                "Une erreur s'est produite pendant la tentative de r\u00e9organisation de la vue mat\u00e9rialis\u00e9e '{0}'." },

        { "VIEW_ERRM_SEARCH_FAILED",                    "L'ensemble de vues et d'objets associ\u00e9s n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },

        { "VIEW_SRCGEN_VIEW_COLUMN_NAME",               "nom_colonne_vue" },
        { "VIEW_SRCGEN_TYPE_HERE",                      "Saisissez ici l'instruction SELECT" },

        //
        // View Column
        //
        { "VIEWCOL_TYPE_VIEWCOL",                       "Colonne" },

        { "VIEWCOL_ERRM_LOAD_FAILED",                   "La colonne '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "VIEWCOL_ERRM_WAS_DELETED",                   "La colonne '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "VIEWCOL_ERRM_SET_COMMENT_FAILED",            "Le commentaire sur la colonne '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },

        //
        // View Dependency
        //
        { "VIEWDEP_TYPE_VIEWDEP",                       "D\u00e9pendance de vue" },

        { "VIEWDEP_DEPENDENCY_TYPE_DIRECT",             "Direct" },
        { "VIEWDEP_DEPENDENCY_TYPE_INDIRECT",           "Indirect" },

        //
        // View Refresh Mode
        //
        { "REFRESH_MODE_READ_UNCOMMITTED",              "RU (Read Uncommitted) - niveau 0" },
        { "REFRESH_MODE_READ_COMMITTED",                "RC (Read Committed) - niveau 1" },
        { "REFRESH_MODE_REPEATABLE_READ",               "RR (Repeatable Read) - niveau 2" },
        { "REFRESH_MODE_SERIALIZABLE",                  "S\u00e9rialisable - niveau 3" },
        { "REFRESH_MODE_SNAPSHOT",                      "Clich\u00e9" },
        { "REFRESH_MODE_SHARE_MODE",                    "Mode partag\u00e9" },
        { "REFRESH_MODE_EXCLUSIVE_MODE",                "Mode exclusif" },

        //
        // Index
        //
        { "INDEX_TYPE_PKEY",                            "Index de cl\u00e9 primaire" },
        { "INDEX_TYPE_PKEY_CONSTRAINT",                 "Contrainte de cl\u00e9 primaire" },
        { "INDEX_TYPE_FKEY",                            "Index de cl\u00e9 \u00e9trang\u00e8re" },
        { "INDEX_TYPE_FKEY_CONSTRAINT",                 "Contrainte de cl\u00e9 \u00e9trang\u00e8re" },
        { "INDEX_TYPE_UNIQUE",                          "Index de contrainte d'unicit\u00e9" },
        { "INDEX_TYPE_UNIQUE_CONSTRAINT",               "Contrainte d'unicit\u00e9" },
        { "INDEX_TYPE_INDEX",                           "Index" },

        { "INDEX_MATCH_SIMPLE",                         "Simple" },
        { "INDEX_MATCH_FULL",                           "Total" },

        { "INDEX_FKEY_ACTION_RESTRICT",                 "Non autoris\u00e9" },
        { "INDEX_FKEY_ACTION_CASCASE",                  "Valeurs en cascade" },
        { "INDEX_FKEY_ACTION_SET_NULL",                 "D\u00e9finir les valeurs \u00e0 NULL" },
        { "INDEX_FKEY_ACTION_SET_DEFAULT",              "Utiliser les valeurs par d\u00e9faut" },

        { "INDEX_FORMAT_COMPRESSED_BTREE",              "Arbre-B compact\u00e9" },
        { "INDEX_FORMAT_HASH_BTREE",                    "Arbre-B de hachage" },

        { "INDEX_ERRM_LOAD_FAILED_PKEY",                "La cl\u00e9 primaire '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "INDEX_ERRM_LOAD_FAILED_FKEY",                "La cl\u00e9 \u00e9trang\u00e8re '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "INDEX_ERRM_LOAD_FAILED_UNIQUE",              "La contrainte d'unicit\u00e9 '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "INDEX_ERRM_LOAD_FAILED_INDEX",               "L'index '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "INDEX_ERRM_LOAD_COLUMN_SET_FAILED_PKEY",     "L'ensemble de colonnes de la cl\u00e9 primaire '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "INDEX_ERRM_LOAD_COLUMN_SET_FAILED_FKEY",     "L'ensemble de colonnes de la cl\u00e9 \u00e9trang\u00e8re '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "INDEX_ERRM_LOAD_COLUMN_SET_FAILED_UNIQUE",   "L'ensemble de colonnes de la contrainte d'unicit\u00e9 '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "INDEX_ERRM_LOAD_COLUMN_SET_FAILED_INDEX",    "L'ensemble de colonnes de l'index '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "INDEX_ERRM_CREATE_FAILED_PKEY",              "La cl\u00e9 primaire '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "INDEX_ERRM_CREATE_FAILED_FKEY",              "La cl\u00e9 \u00e9trang\u00e8re '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "INDEX_ERRM_CREATE_FAILED_UNIQUE",            "La contrainte d'unicit\u00e9 '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "INDEX_ERRM_CREATE_FAILED_INDEX",             "L'index '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "INDEX_ERRM_DELETE_FAILED_PKEY",              "La cl\u00e9 primaire '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "INDEX_ERRM_DELETE_FAILED_FKEY",              "La cl\u00e9 \u00e9trang\u00e8re '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "INDEX_ERRM_DELETE_FAILED_UNIQUE",            "La contrainte d'unicit\u00e9 '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "INDEX_ERRM_DELETE_FAILED_INDEX",             "L'index '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "INDEX_ERRM_WAS_DELETED_PKEY",                "La cl\u00e9 primaire '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "INDEX_ERRM_WAS_DELETED_FKEY",                "La cl\u00e9 \u00e9trang\u00e8re '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "INDEX_ERRM_WAS_DELETED_UNIQUE",              "La contrainte d'unicit\u00e9 '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "INDEX_ERRM_WAS_DELETED_INDEX",               "L'index '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "INDEX_ERRM_SET_COMMENT_FAILED_PKEY",         "Le commentaire sur la cl\u00e9 primaire '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "INDEX_ERRM_SET_COMMENT_FAILED_FKEY",         "Le commentaire sur la cl\u00e9 \u00e9trang\u00e8re '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "INDEX_ERRM_SET_COMMENT_FAILED_UNIQUE",       "Le commentaire sur la contrainte d'unicit\u00e9 '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "INDEX_ERRM_SET_COMMENT_FAILED_INDEX",        "Le commentaire sur l'index '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "INDEX_ERRM_SET_CLUSTERED_FAILED_PKEY",       "Une erreur est survenue lors de la tentative de modification du param\u00e8tre de clusterisation de l'index de cl\u00e9 primaire '{0}'." },
        { "INDEX_ERRM_SET_CLUSTERED_FAILED_FKEY",       "Une erreur est survenue lors de la tentative de modification du param\u00e8tre de clusterisation de l'index de cl\u00e9 \u00e9trang\u00e8re '{0}'." },
        { "INDEX_ERRM_SET_CLUSTERED_FAILED_UNIQUE",     "Une erreur est survenue lors de la tentative de modification du param\u00e8tre de clusterisation de l'index de contrainte d'unicit\u00e9 '{0}'." },
        { "INDEX_ERRM_SET_CLUSTERED_FAILED_INDEX",      "Une erreur est survenue lors de la tentative de modification du param\u00e8tre de clusterisation de l'index '{0}'." },
        { "INDEX_ERRM_RENAME_FAILED_PKEY",              "Une erreur est survenue lors de la tentative de modification du nom de l'index de cl\u00e9 primaire '{0}'." },
        { "INDEX_ERRM_RENAME_FAILED_PKEY_CONSTRAINT",   "Une erreur est survenue lors de la tentative de modification du nom de la contrainte de cl\u00e9 primaire '{0}'." },
        { "INDEX_ERRM_RENAME_FAILED_FKEY",              "Une erreur est survenue lors de la tentative de modification du nom de l'index de cl\u00e9 \u00e9trang\u00e8re '{0}'." },
        { "INDEX_ERRM_RENAME_FAILED_FKEY_CONSTRAINT",   "Une erreur est survenue lors de la tentative de modification du nom de la contrainte de cl\u00e9 \u00e9trang\u00e8re '{0}'." },
        { "INDEX_ERRM_RENAME_FAILED_UNIQUE",            "Une erreur est survenue lors de la tentative de modification du nom de l'index de contrainte d'unicit\u00e9 '{0}'." },
        { "INDEX_ERRM_RENAME_FAILED_UNIQUE_CONSTRAINT", "Une erreur est survenue lors de la tentative de modification du nom de la contrainte d'unicit\u00e9 '{0}'." },
        { "INDEX_ERRM_RENAME_FAILED_INDEX",             "Une erreur est survenue lors de la tentative de modification du nom de l'index '{0}'." },

        { "INDEX_ERRM_VALIDATE_FAILED_PKEY",            "Une erreur est survenue lors de la tentative de modification du nom de l'index de cl\u00e9 primaire '{0}'." },

        { "INDEX_ERRM_VALIDATE_FAILED_FKEY",            "Une erreur est survenue lors de la tentative de validation de l'index de cl\u00e9 \u00e9trang\u00e8re '{0}'." },
        { "INDEX_ERRM_VALIDATE_FAILED_UNIQUE",          "Une erreur est survenue lors de la tentative de validation de l'index de contrainte d'unicit\u00e9 '{0}'." },
        { "INDEX_ERRM_VALIDATE_FAILED_INDEX",           "Une erreur est survenue lors de la tentative de validation de l'index '{0}'." },

        { "INDEX_ERRM_REBUILD_FAILED_PKEY",             "Une erreur est survenue lors de la tentative de recr\u00e9ation de l'index de cl\u00e9 primaire '{0}'." },
        { "INDEX_ERRM_REBUILD_FAILED_FKEY",             "Une erreur est survenue lors de la tentative de recr\u00e9ation de l'index de cl\u00e9 \u00e9trang\u00e8re '{0}'." },
        { "INDEX_ERRM_REBUILD_FAILED_UNIQUE",           "Une erreur est survenue lors de la tentative de recr\u00e9ation de l'index de contrainte d'unicit\u00e9 '{0}'." },
        { "INDEX_ERRM_REBUILD_FAILED_INDEX",            "Une erreur est survenue lors de la tentative de recr\u00e9ation de l'index '{0}'." },

        { "INDEX_ERRM_LOAD_PAGE_BITMAPS_FAILED_PKEY",   "Les bitmaps d'allocation de pages pour l'index de cl\u00e9 primaire '{0}' n'ont pas pu \u00eatre lus dans la base de donn\u00e9es." },
        { "INDEX_ERRM_LOAD_PAGE_BITMAPS_FAILED_FKEY",   "Les bitmaps d'allocation de pages pour l'index de cl\u00e9 \u00e9trang\u00e8re '{0}' n'ont pas pu \u00eatre lus dans la base de donn\u00e9es." },
        { "INDEX_ERRM_LOAD_PAGE_BITMAPS_FAILED_UNIQUE", "Les bitmaps d'allocation de pages pour l'index de contrainte d'unicit\u00e9 '{0}' n'ont pas pu \u00eatre lus dans la base de donn\u00e9es." },
        { "INDEX_ERRM_LOAD_PAGE_BITMAPS_FAILED_INDEX",  "Les bitmaps d'allocation de pages pour l'index '{0}' n'ont pas pu \u00eatre lus dans la base de donn\u00e9es." },

        { "INDEX_ERRM_REORGANIZE_FAILED_PKEY",          "Une erreur s'est produite pendant la tentative de r\u00e9organisation de l'index de cl\u00e9 primaire '{0}'." },
        { "INDEX_ERRM_REORGANIZE_FAILED_FKEY",          "Une erreur s'est produite pendant la tentative de r\u00e9organisation de l'index de cl\u00e9 \u00e9trang\u00e8re '{0}'." },
        { "INDEX_ERRM_REORGANIZE_FAILED_UNIQUE",        "Une erreur s'est produite pendant la tentative de r\u00e9organisation de l'index de cl\u00e9 d'unicit\u00e9 '{0}'." },
        { "INDEX_ERRM_REORGANIZE_FAILED_INDEX",         "Une erreur s'est produite pendant la tentative de r\u00e9organisation de l'index '{0}'." },

        { "INDEX_ERRM_SEARCH_FAILED",                   "L'ensemble d'index et d'objets associ\u00e9s n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },

        //
        // Index Column
        //
        { "INDEXCOL_TYPE_INDEXCOL",                     "Colonne" },

        { "INDEXCOL_ORDER_ASCENDING",                   "Croissant" },
        { "INDEXCOL_ORDER_DESCENDING",                  "D\u00e9croissant" },

        //
        // Text Index
        //
        { "TXTINDEX_TYPE_TXTINDEX",                         "Index textuel" },

        { "TXTINDEX_REFRESH_TYPE_MANUAL",                   "Manuelle" },
        { "TXTINDEX_REFRESH_TYPE_AUTO",                     "Automatique" },
        { "TXTINDEX_REFRESH_TYPE_IMMEDIATE",                "Imm\u00e9diate" },

        { "TXTINDEX_REFRESH_INTERVAL_UNITS_HOURS",          "heures" },
        { "TXTINDEX_REFRESH_INTERVAL_UNITS_MINUTES",        "minutes" },

        { "TXTINDEX_REFRESH_INTERVAL_VALUE_HOURS",          "{0} heures" },
        { "TXTINDEX_REFRESH_INTERVAL_VALUE_MINUTES",        "{0} minutes" },

        { "TXTINDEX_ERRM_LOAD_FAILED",                      "L'index textuel '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "TXTINDEX_ERRM_LOAD_COLUMN_SET_FAILED",           "L'ensemble de colonnes de l'index textuel '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "TXTINDEX_ERRM_CREATE_FAILED",                    "L'index textuel '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "TXTINDEX_ERRM_MODIFY_FAILED",                    "L'index textuel '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },
        { "TXTINDEX_ERRM_DELETE_FAILED",                    "L'index textuel '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "TXTINDEX_ERRM_WAS_DELETED",                      "L'index textuel '{0}' ne figure plus dans la base de donn\u00e9es." },

        { "TXTINDEX_ERRM_SET_COMMENT_FAILED",               "Le commentaire sur l'index textuel '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "TXTINDEX_ERRM_RENAME_FAILED",                    "Une erreur est survenue lors de la tentative de modification du nom de l'index textuel '{0}'." },

        { "TXTINDEX_ERRM_REFRESH_FAILED",                   "L'index textuel '{0}' n'a pas pu \u00eatre actualis\u00e9." },
        { "TXTINDEX_ERRM_TRUNCATE_FAILED",                  "L'index textuel '{0}' n'a pas pu \u00eatre tronqu\u00e9." },

        { "TXTINDEX_ERRM_VALIDATE_FAILED",                  "Une erreur est survenue lors de la tentative de validation de l'index textuel '{0}'." },

        { "TXTINDEX_ERRM_SEARCH_FAILED",                    "L'ensemble d'index textuels et d'objets associ\u00e9s n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },

        //
        // Text Index Column
        //
        { "TXTINDEXCOL_TYPE_TXTINDEXCOL",                   "Colonne" },

        //
        // Text Configuration Object
        //
        { "TXTCONFIG_TYPE_TXTCONFIG",                           "Objet de configuration de texte" },

        { "TXTCONFIG_TERM_BREAKER_GENERIC",                     "G\u00e9n\u00e9rique" },
        { "TXTCONFIG_TERM_BREAKER_NGRAM",                       "N-gram" },

        { "TXTCONFIG_ERRM_LOAD_FAILED",                         "L'objet de configuration de texte '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "TXTCONFIG_ERRM_LOAD_MV_OPTIONS_FAILED",              "Les options de l'objet de configuration de texte '{0}' n'ont pas pu \u00eatre lues dans la base de donn\u00e9es." },
        { "TXTCONFIG_ERRM_CREATE_FAILED",                       "L'objet de configuration de texte '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "TXTCONFIG_ERRM_MODIFY_FAILED",                       "L'objet de configuration de texte '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },
        { "TXTCONFIG_ERRM_DELETE_FAILED",                       "L'objet de configuration de texte '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "TXTCONFIG_ERRM_WAS_DELETED",                         "L'objet de configuration de texte '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "TXTCONFIG_ERRM_SET_COMMENT_FAILED",                  "Le commentaire sur l'objet de configuration de texte '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },

        //
        // Trigger
        //
        { "TRIGGER_TYPE_TRIGGER",                                       "Trigger" },

        { "TRIGGER_EVENT_INSERT",                                       "Insertion" },
        { "TRIGGER_EVENT_DELETE",                                       "Suppression" },
        { "TRIGGER_EVENT_UPDATE",                                       "Mise \u00e0 jour" },
        { "TRIGGER_EVENT_UPDATE_COLUMNS",                               "Mise \u00e0 jour des colonnes" },

        { "TRIGGER_TIMING_BEFORE",                                      "Avant" },
        { "TRIGGER_TIMING_INSTEAD_OF",                                  "A la place de" },
        { "TRIGGER_TIMING_AFTER",                                       "Apr\u00e8s" },
        { "TRIGGER_TIMING_RESOLVE",                                     "R\u00e9solution" },

        { "TRIGGER_LEVEL_ROW",                                          "Ligne" },
        { "TRIGGER_LEVEL_STATEMENT",                                    "Instruction" },

        { "TRIGGER_CONFLICT_TEMPLATE_USER_DEFINED",                     "D\u00e9fini par l'utilisateur" },
        { "TRIGGER_CONFLICT_TEMPLATE_MINIMUM_VALUE",                    "Valeur minimale" },
        { "TRIGGER_CONFLICT_TEMPLATE_MAXIMUM_VALUE",                    "Valeur maximale" },
        { "TRIGGER_CONFLICT_TEMPLATE_AVERAGE_VALUE",                    "Moyenne (colonnes num\u00e9riques uniquement)" },
        { "TRIGGER_CONFLICT_TEMPLATE_ADDITIVE",                         "Cumul (colonnes num\u00e9riques uniquement)" },
        { "TRIGGER_CONFLICT_TEMPLATE_OVERWRITE",                        "Remplacer" },
        { "TRIGGER_CONFLICT_TEMPLATE_DISCARD",                          "Eliminer" },
        { "TRIGGER_CONFLICT_TEMPLATE_EARLIEST_TIMESTAMP",               "Estampille la plus ancienne" },
        { "TRIGGER_CONFLICT_TEMPLATE_LATEST_TIMESTAMP",                 "Estampille la plus r\u00e9cente" },

        { "TRIGGER_ERRM_LOAD_FAILED",                                   "Le trigger '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "TRIGGER_ERRM_LOAD_DEFINITION_FAILED",                        "La d\u00e9finition du trigger '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "TRIGGER_ERRM_LOAD_SOURCE_FAILED",                            "La source du trigger '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "TRIGGER_ERRM_CREATE_FAILED",                                 "Le trigger '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "TRIGGER_ERRM_MODIFY_FAILED",                                 "Le trigger '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },
        { "TRIGGER_ERRM_DELETE_FAILED",                                 "Le trigger '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "TRIGGER_ERRM_WAS_DELETED",                                   "Le trigger '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "TRIGGER_ERRM_SET_COMMENT_FAILED",                            "Le commentaire sur le trigger '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "TRIGGER_ERRM_SEARCH_FAILED",                                 "L'ensemble de triggers et d'objets associ\u00e9s n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },

        { "TRIGGER_SRCGEN_OLD_NAME",                                    "ancien_nom" },
        { "TRIGGER_SRCGEN_NEW_NAME",                                    "nouveau_nom" },
        { "TRIGGER_SRCGEN_REMOTE_NAME",                                 "nom_distant" },
        { "TRIGGER_SRCGEN_COLUMN_NAME",                                 "nom_colonne" },
        { "TRIGGER_SRCGEN_SEARCH_CONDITION",                            "condition_recherche" },
        { "TRIGGER_SRCGEN_TYPE_HERE",                                   "Saisissez ici les instructions du trigger" },

        { "TRIGGER_SRCGEN_CONFLICT_TEMPLATE_COMMENT_AVERAGE",           "Traite le cas o\u00f9 la valeur ancienne ou nouvelle, voire les deux, sont NULL" },
        { "TRIGGER_SRCGEN_CONFLICT_TEMPLATE_COMMENT_ADDITIVE",          "Traite le cas o\u00f9 une, certaines ou la totalit\u00e9 des valeurs nouvelles, anciennes et distantes sont NULL" },
        { "TRIGGER_SRCGEN_CONFLICT_TEMPLATE_COMMENT_OVERWRITE",         "Aucune action \u00e0 effectuer ici, puisque la nouvelle valeur contient d\u00e9j\u00e0 la valeur souhait\u00e9e" },
        { "TRIGGER_SRCGEN_CONFLICT_TEMPLATE_COMMENT_TIMESTAMP",         "Requiert une colonne de type timestamp et suppose qu'elle n'accepte pas les valeurs NULL" },

        //
        // System Trigger
        //
        { "SYSTRIG_TYPE_SYSTRIG",                       "Trigger syst\u00e8me" },

        { "SYSTRIG_ERRM_LOAD_FAILED",                   "Le trigger syst\u00e8me '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "SYSTRIG_ERRM_LOAD_DEFINITION_FAILED",        "La d\u00e9finition du trigger syst\u00e8me '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "SYSTRIG_ERRM_WAS_DELETED",                   "Le trigger syst\u00e8me '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "SYSTRIG_ERRM_SEARCH_FAILED",                 "L'ensemble de triggers syst\u00e8me et d'objets associ\u00e9s n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },

        //
        // Procedure
        //
        { "PROC_TYPE_PROC",                             "Proc\u00e9dure" },
        { "PROC_TYPE_FUNC",                             "Fonction" },
        { "PROC_TYPE_REMPROC",                          "Proc\u00e9dure distante" },

        { "PROC_ERRM_LOAD_FAILED_PROC",                 "La proc\u00e9dure '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "PROC_ERRM_LOAD_FAILED_FUNC",                 "La fonction '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "PROC_ERRM_LOAD_FAILED_REMPROC",              "La proc\u00e9dure distante '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "PROC_ERRM_LOAD_PARAMETER_SET_FAILED_PROC",   "L'ensemble de param\u00e8tres de la proc\u00e9dure '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "PROC_ERRM_LOAD_PARAMETER_SET_FAILED_FUNC",   "L'ensemble de param\u00e8tres de la fonction '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "PROC_ERRM_LOAD_PARAMETER_SET_FAILED_REMPROC","L'ensemble de param\u00e8tres de la proc\u00e9dure distante '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "PROC_ERRM_LOAD_DEFINITION_FAILED_PROC",      "La d\u00e9finition de la proc\u00e9dure '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "PROC_ERRM_LOAD_DEFINITION_FAILED_FUNC",      "La d\u00e9finition de la fonction '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "PROC_ERRM_LOAD_DEFINITION_FAILED_REMPROC",   "La d\u00e9finition de la proc\u00e9dure distante '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "PROC_ERRM_LOAD_SOURCE_FAILED_PROC",          "La source de la proc\u00e9dure '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "PROC_ERRM_LOAD_SOURCE_FAILED_FUNC",          "La source de la fonction '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "PROC_ERRM_LOAD_SOURCE_FAILED_REMPROC",       "La source de la proc\u00e9dure distante '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "PROC_ERRM_CREATE_FAILED_PROC",               "La proc\u00e9dure '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "PROC_ERRM_CREATE_FAILED_FUNC",               "La fonction '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "PROC_ERRM_CREATE_FAILED_REMPROC",            "La proc\u00e9dure distante '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "PROC_ERRM_MODIFY_FAILED_PROC",               "La proc\u00e9dure '{0}' n'a pas pu \u00eatre modifi\u00e9e dans la base de donn\u00e9es." },
        { "PROC_ERRM_MODIFY_FAILED_FUNC",               "La fonction '{0}' n'a pas pu \u00eatre modifi\u00e9e dans la base de donn\u00e9es." },
        { "PROC_ERRM_MODIFY_FAILED_REMPROC",            "La proc\u00e9dure distante '{0}' n'a pas pu \u00eatre modifi\u00e9e dans la base de donn\u00e9es." },
        { "PROC_ERRM_DELETE_FAILED_PROC",               "La proc\u00e9dure '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "PROC_ERRM_DELETE_FAILED_FUNC",               "La fonction '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "PROC_ERRM_DELETE_FAILED_REMPROC",            "La proc\u00e9dure distante '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "PROC_ERRM_WAS_DELETED_PROC",                 "La proc\u00e9dure '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "PROC_ERRM_WAS_DELETED_FUNC",                 "La fonction '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "PROC_ERRM_WAS_DELETED_REMPROC",              "La proc\u00e9dure distante '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "PROC_ERRM_SET_COMMENT_FAILED_PROC",          "Le commentaire sur la proc\u00e9dure '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "PROC_ERRM_SET_COMMENT_FAILED_FUNC",          "Le commentaire sur la fonction '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "PROC_ERRM_SET_COMMENT_FAILED_REMPROC",       "Le commentaire sur la proc\u00e9dure distante '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "PROC_ERRM_SEARCH_FAILED",                    "L'ensemble de proc\u00e9dures, de fonctions et d'objets associ\u00e9s n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },

        { "PROC_SRCGEN_PARAMETER_NAME",                 "nom_param\u00e8tre" },
        { "PROC_SRCGEN_PARAMETER_TYPE",                 "type_param\u00e8tre" },
        { "PROC_SRCGEN_DEFAULT_VALUE",                  "valeur_par_d\u00e9faut" },
        { "PROC_SRCGEN_COLUMN_NAME",                    "nom_colonne" },
        { "PROC_SRCGEN_COLUMN_TYPE",                    "type_colonne" },
        { "PROC_SRCGEN_RETURN_NAME",                    "nom_retour" },

        { "PROC_SRCGEN_EXTERNAL_C_CPP",                 "function-name@library-name.dll;UNIX:function-name@library-name.so" },
        { "PROC_SRCGEN_EXTERNAL_C_ESQL",                "function-name@library-name.dll;UNIX:function-name@library-name.so" },
        { "PROC_SRCGEN_EXTERNAL_C_ODBC",                "function-name@library-name.dll;UNIX:function-name@library-name.so" },
        { "PROC_SRCGEN_EXTERNAL_CLR",                   "library-name.dll::[namespace.]class-name.method-name( argument-type, argument-type, ... )" },
        { "PROC_SRCGEN_EXTERNAL_JAVA",                  "[package-name.]class-name.method-name( method-signature )return-signature" },
        { "PROC_SRCGEN_EXTERNAL_PERL",                  "<file=file-name> [$sa_perl_return = ]subroutine-name( $sa_perl_arg0, $sa_perl_arg1, ... )" },
        { "PROC_SRCGEN_EXTERNAL_PHP",                   "<file=file-name> subroutine-name( $argv[1], $argv[2], ... )" },

        { "PROC_SRCGEN_TYPE_HERE_PROC",                 "Saisissez ici les instructions de la proc\u00e9dure" },
        { "PROC_SRCGEN_TYPE_HERE_FUNC",                 "Saisissez ici les instructions de la fonction" },

        //
        // Procedure Parameter
        //
        { "PROCPARM_TYPE_PROCPARM",                     "Param\u00e8tre" },

        { "PROCPARM_PARM_TYPE_VARIABLE",                "Variable" },
        { "PROCPARM_PARM_TYPE_RESULT",                  "R\u00e9sultat" },
        { "PROCPARM_PARM_TYPE_SQLSTATE",                "SQLSTATE" },
        { "PROCPARM_PARM_TYPE_SQLCODE",                 "SQLCODE" },
        { "PROCPARM_PARM_TYPE_RETURN",                  "Retour" },

        { "PROCPARM_PARM_MODE_IN",                      "Entr\u00e9e" },
        { "PROCPARM_PARM_MODE_OUT",                     "Sortie" },
        { "PROCPARM_PARM_MODE_IN_OUT",                  "Entr\u00e9e/Sortie" },

        //
        // Event
        //
        { "EVENT_TYPE_EVENT",                               "Ev\u00e9nement" },

        { "EVENT_LOCATION_ALL",                             "Tous" },
        { "EVENT_LOCATION_CONSOLIDATED",                    "Consolid\u00e9e" },
        { "EVENT_LOCATION_REMOTE",                          "Distante" },

        { "EVENT_SYSEVENT_BACKUP_END",                      "Fin de la sauvegarde" },
        { "EVENT_SYSEVENT_CONNECT",                         "Connexion de l'utilisateur" },
        { "EVENT_SYSEVENT_CONNECT_FAILED",                  "Echec de la connexion" },
        { "EVENT_SYSEVENT_DBDISK_SPACE",                    "V\u00e9rification de l'espace disque de la base de donn\u00e9es" },
        { "EVENT_SYSEVENT_DATABASE_START",                  "D\u00e9marrage de la base de donn\u00e9es" },
        { "EVENT_SYSEVENT_DISCONNECT",                      "D\u00e9connexion de l'utilisateur" },
        { "EVENT_SYSEVENT_GLOBAL_AUTOINCREMENT",            "Auto-incr\u00e9mentation globale proche de la fin de l'intervalle" },
        { "EVENT_SYSEVENT_GROW_DB",                         "Extension du fichier de base de donn\u00e9es" },
        { "EVENT_SYSEVENT_GROW_LOG",                        "Extension du journal de transactions" },
        { "EVENT_SYSEVENT_GROW_TEMP",                       "Extension du fichier temporaire" },
        { "EVENT_SYSEVENT_LOG_DISK_SPACE",                  "V\u00e9rification de l'espace disque du journal de transactions" },
        { "EVENT_SYSEVENT_RAISERROR",                       "Ex\u00e9cution de l'instruction RAISERROR" },
        { "EVENT_SYSEVENT_SERVER_IDLE",                     "Inactivit\u00e9 du serveur" },
        { "EVENT_SYSEVENT_TEMP_DISK_SPACE",                 "V\u00e9rification de l'espace disque du fichier temporaire" },
        { "EVENT_SYSEVENT_MIRROR_SERVER_DISCONNECT",        "Perte de la connexion au serveur arbitre ou miroir" },
        { "EVENT_SYSEVENT_MIRROR_FAILOVER",                 "D\u00e9marrage de la base de donn\u00e9es miroir" },
        { "EVENT_SYSEVENT_DEADLOCK",                        "Survenance d'un interblocage" },

        { "EVENT_ERRM_LOAD_FAILED",                         "L'\u00e9v\u00e9nement '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "EVENT_ERRM_LOAD_SCHEDULE_SET_FAILED",            "L'ensemble de planifications de l'\u00e9v\u00e9nement '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "EVENT_ERRM_LOAD_HANDLER_ACTION_FAILED",          "L'action de la routine de gestion d'\u00e9v\u00e9nement '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "EVENT_ERRM_LOAD_HANDLER_SOURCE_FAILED",          "La source de la routine de gestion d'\u00e9v\u00e9nement '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "EVENT_ERRM_CREATE_FAILED",                       "L'\u00e9v\u00e9nement '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "EVENT_ERRM_MODIFY_FAILED",                       "L'\u00e9v\u00e9nement '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },
        { "EVENT_ERRM_DELETE_FAILED",                       "L'\u00e9v\u00e9nement '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "EVENT_ERRM_WAS_DELETED",                         "L'\u00e9v\u00e9nement '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "EVENT_ERRM_SET_COMMENT_FAILED",                  "Le commentaire sur l'\u00e9v\u00e9nement '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "EVENT_ERRM_TRIGGER_FAILED",                      "Une erreur est survenue lors de la tentative de d\u00e9clenchement de l'\u00e9v\u00e9nement '{0}'." },
        { "EVENT_ERRM_SEARCH_FAILED",                       "L'ensemble d'\u00e9v\u00e9nements et d'objets associ\u00e9s n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },

        { "EVENT_SRCGEN_TYPE_HERE",                         "Saisissez ici les instructions des \u00e9v\u00e9nements" },

        //
        // Schedule
        //
        { "SCHEDULE_TYPE_SCHEDULE",                     "Planification" },

        { "SCHEDULE_INTERVAL_UNITS_HOURS",              "heures" },
        { "SCHEDULE_INTERVAL_UNITS_MINUTES",            "minutes" },
        { "SCHEDULE_INTERVAL_UNITS_SECONDS",            "secondes" },

        { "SCHEDULE_RECURRENCE_INTERVAL_ONLY",          "Tous les {0} {1}" },
        { "SCHEDULE_RECURRENCE_DAYS_OF_WEEK_ONLY",      "{0} de chaque semaine" },
        { "SCHEDULE_RECURRENCE_DAYS_OF_MONTH_ONLY",     "Jour {0} de chaque mois" },
        { "SCHEDULE_RECURRENCE_LAST_DAY_OF_MONTH_ONLY", "Dernier jour de chaque mois" },
        { "SCHEDULE_RECURRENCE_INTERVAL_AND_DAYS_OF_WEEK",      "Toutes les {0} {1} le {2} de chaque semaine" },
        { "SCHEDULE_RECURRENCE_INTERVAL_AND_DAYS_OF_MONTH",     "Toutes les {0} {1} le {2} de chaque mois" },
        { "SCHEDULE_RECURRENCE_INTERVAL_AND_LAST_DAY_OF_MONTH", "Toutes les {0} {1} le dernier jour de chaque mois" },

        { "SCHEDULE_RECURRENCE_LAST_DAY",               "dernier" },

        { "SCHEDULE_ERRM_LOAD_FAILED",                  "La planification '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "SCHEDULE_ERRM_CREATE_FAILED",                "La planification '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "SCHEDULE_ERRM_MODIFY_FAILED",                "La planification '{0}' n'a pas pu \u00eatre modifi\u00e9e dans la base de donn\u00e9es." },
        { "SCHEDULE_ERRM_DELETE_FAILED",                "La planification '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "SCHEDULE_ERRM_WAS_DELETED",                  "La planification '{0}' ne figure plus dans la base de donn\u00e9es." },

        //
        // Domain
        //
        { "DOMAIN_TYPE_DOMAIN",                         "Domaine" },

        { "DOMAIN_NULLS_YES",                           "Oui" },
        { "DOMAIN_NULLS_NO",                            "Non" },
        { "DOMAIN_NULLS_DATABASE_DEFAULT",              "Valeur par d\u00e9faut de la base" },

        { "DOMAIN_ERRM_LOAD_FAILED",                    "Le domaine '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DOMAIN_ERRM_CREATE_FAILED",                  "Le domaine '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "DOMAIN_ERRM_DELETE_FAILED",                  "Le domaine '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "DOMAIN_ERRM_WAS_DELETED",                    "Le domaine '{0}' ne figure plus dans la base de donn\u00e9es." },

        //
        // Sequence Generator
        //
        { "SEQUENCEGEN_TYPE_SEQUENCEGEN",                       "G\u00e9n\u00e9rateur de s\u00e9quence" },

        { "SEQUENCEGEN_ERRM_LOAD_FAILED",                       "Le g\u00e9n\u00e9rateur de s\u00e9quence '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "SEQUENCEGEN_ERRM_CREATE_FAILED",                     "The sequence generator '{0}' could not be created in the database." },
        { "SEQUENCEGEN_ERRM_MODIFY_FAILED",                     "Le g\u00e9n\u00e9rateur de s\u00e9quence '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },
        { "SEQUENCEGEN_ERRM_DELETE_FAILED",                     "Le g\u00e9n\u00e9rateur de s\u00e9quence '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "SEQUENCEGEN_ERRM_WAS_DELETED",                       "Le g\u00e9n\u00e9rateur de s\u00e9quence '{0}' n'existe plus dans la base de donn\u00e9es." },

        { "SEQUENCEGEN_ERRM_SET_COMMENT_FAILED",                "Le commentaire relatif au g\u00e9n\u00e9rateur de s\u00e9quence '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },

        //
        // Spatial Reference System
        //

        { "SPATIALREFSYS_TYPE_SPATIALREFSYS",                           "Syst\u00e8me de r\u00e9f\u00e9rence spatiale" },

        { "SPATIALREFSYS_SRS_TYPE_PROJECTED",                           "Projet\u00e9" },
        { "SPATIALREFSYS_SRS_TYPE_GEOGRAPHIC",                          "G\u00e9ographique" },
        { "SPATIALREFSYS_SRS_TYPE_GEOCENTRIC",                          "G\u00e9ocentrique" },
        { "SPATIALREFSYS_SRS_TYPE_COMPOUND",                            "Compos\u00e9" },
        { "SPATIALREFSYS_SRS_TYPE_ENGINEERING",                         "Ing\u00e9nierie" },
        { "SPATIALREFSYS_SRS_TYPE_VERTICAL",                            "Vertical" },
        { "SPATIALREFSYS_SRS_TYPE_UNSPECIFIED",                         "Non sp\u00e9cifi\u00e9" },

        { "SPATIALREFSYS_LINE_INTERPRETATION_ROUND_EARTH",              "G\u00e9od\u00e9sique" },
        { "SPATIALREFSYS_LINE_INTERPRETATION_PLANAR",                   "Planaire" },

        { "SPATIALREFSYS_AXIS_ORDER_X_Y_Z_M",                           "X/Y/Z/M" },
        { "SPATIALREFSYS_AXIS_ORDER_LAT_LONG_Z_M",                      "Lat./Long./Z/M" },
        { "SPATIALREFSYS_AXIS_ORDER_LONG_LAT_Z_M",                      "Long./Lat./Z/M" },
        { "SPATIALREFSYS_AXIS_ORDER_UNSPECIFIED",                       "Non sp\u00e9cifi\u00e9" },

        { "SPATIALREFSYS_POLYGON_FORMAT_COUNTER_CLOCKWISE",             "Sens anti-horaire" },
        { "SPATIALREFSYS_POLYGON_FORMAT_CLOCKWISE",                     "Sens horaire" },
        { "SPATIALREFSYS_POLYGON_FORMAT_EVEN_ODD",                      "Pair-impair" },
        { "SPATIALREFSYS_POLYGON_FORMAT_EXCLUDE_POINT",                 "Point d'exclusion" },

        { "SPATIALREFSYS_STORAGE_FORMAT_INTERNAL",                      "Interne" },
        { "SPATIALREFSYS_STORAGE_FORMAT_ORIGINAL",                      "Original" },
        { "SPATIALREFSYS_STORAGE_FORMAT_MIXED",                         "Mixte" },

        { "SPATIALREFSYS_MATCH_TYPE_DEFINITION",                        "D\u00e9finition Well-Known Text" },
        { "SPATIALREFSYS_MATCH_TYPE_NAME",                              "Nom" },
        { "SPATIALREFSYS_MATCH_TYPE_ORGANIZATION_ID",                   "ID d'organisation" },
        { "SPATIALREFSYS_MATCH_TYPE_SRS_TYPE",                          "Type de SRS" },
        { "SPATIALREFSYS_MATCH_TYPE_LINEAR_UNIT",                       "Unit\u00e9 de mesure lin\u00e9aire" },
        { "SPATIALREFSYS_MATCH_TYPE_ANGULAR_UNIT",                      "Unit\u00e9 de mesure angulaire" },

        { "SPATIALREFSYS_MATCH_TYPES",                                  "Correspondances : {0}" },

        { "SPATIALREFSYS_ERRM_LOAD_MATCHES_FAILED",                     "Une erreur s'est produite pendant la recheche de syst\u00e8mes de r\u00e9f\u00e9rence spatiale pr\u00e9d\u00e9finis correspondants." },

        { "SPATIALREFSYS_ERRM_LOAD_FAILED",                             "Le syst\u00e8me de r\u00e9f\u00e9rence spatiale '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "SPATIALREFSYS_ERRM_CREATE_FAILED",                           "Le syst\u00e8me de r\u00e9f\u00e9rence spatiale '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "SPATIALREFSYS_ERRM_MODIFY_FAILED",                           "Le syst\u00e8me de r\u00e9f\u00e9rence spatiale '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },
        { "SPATIALREFSYS_ERRM_DELETE_FAILED",                           "Le syst\u00e8me de r\u00e9f\u00e9rence spatiale '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "SPATIALREFSYS_ERRM_WAS_DELETED",                             "Le syst\u00e8me de r\u00e9f\u00e9rence spatiale '{0}' n'existe plus dans la base de donn\u00e9es." },

        { "SPATIALREFSYS_ERRM_SET_COMMENT_FAILED",                      "Le commenaire relatif au syst\u00e8me de r\u00e9f\u00e9rence spatiale '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },

        { "SPATIALREFSYS_PLANAR_LINE_INTERPRETATION_COMMENT_PREFIX",    "Interpr\u00e9tation de ligne planaire du syst\u00e8me de r\u00e9f\u00e9rence spatiale {0}." },

        //
        // Unit of Measure
        //

        { "UNITOFMEASURE_TYPE_UNITOFMEASURE",                           "Unit\u00e9 de mesure" },

        { "UNITOFMEASURE_UNITOFMEASURE_TYPE_LINEAR",                    "Lin\u00e9aire" },
        { "UNITOFMEASURE_UNITOFMEASURE_TYPE_ANGULAR",                   "Angulaire" },

        { "UNITOFMEASURE_ERRM_LOAD_FAILED",                             "L'unit\u00e9 de mesure '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "UNITOFMEASURE_ERRM_CREATE_FAILED",                           "L'unit\u00e9 de mesure '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "UNITOFMEASURE_ERRM_MODIFY_FAILED",                           "L'unit\u00e9 de mesure '{0}' n'a pas pu \u00eatre modifi\u00e9e dans la base de donn\u00e9es." },
        { "UNITOFMEASURE_ERRM_DELETE_FAILED",                           "L'unit\u00e9 de mesure '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "UNITOFMEASURE_ERRM_WAS_DELETED",                             "L'unit\u00e9 de mesure '{0}' n'existe plus dans la base de donn\u00e9es." },

        { "UNITOFMEASURE_ERRM_SET_COMMENT_FAILED",                      "Le commentaire de l'unit\u00e9 de mesure '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },

        //
        // External Environment
        //
        { "EXTENV_TYPE_EXTENV",                     "Environnement externe" },

        { "EXTENV_ENV_TYPE_JAVA",                   "Java" },
        { "EXTENV_ENV_TYPE_C_ESQL32",               "C ESQL32" },
        { "EXTENV_ENV_TYPE_C_ESQL64",               "C ESQL64" },
        { "EXTENV_ENV_TYPE_C_ODBC32",               "C CODBC32" },
        { "EXTENV_ENV_TYPE_C_ODBC64",               "C ODBC64" },
        { "EXTENV_ENV_TYPE_CLR",                    "CLR (.NET)" },
        { "EXTENV_ENV_TYPE_PERL",                   "Perl" },
        { "EXTENV_ENV_TYPE_PHP",                    "PHP" },
        { "EXTENV_ENV_TYPE_DBMLSYNC",               "dbmlsync" },

        { "EXTENV_SCOPE_CONNECTION",                "Connexion" },
        { "EXTENV_SCOPE_DATABASE",                  "Base de donn\u00e9es" },

        { "EXTENV_ERRM_LOAD_FAILED",                "L'environnement externe '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "EXTENV_ERRM_MODIFY_FAILED",              "L'environnement externe '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },
        { "EXTENV_ERRM_WAS_DELETED",                "L'environnement externe '{0}' ne figure plus dans la base de donn\u00e9es." },

        { "EXTENV_ERRM_SET_COMMENT_FAILED",         "Le commentaire sur l'environnement externe '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },

        { "EXTENV_ERRM_TEST_CONFIGURATION_FAILED",  "L'environnement externe '{0}' n'a pas pu \u00eatre d\u00e9marr\u00e9." },

        //
        // External Environment Object
        //
        { "EXTENVOBJ_TYPE_EXTENVOBJ",               "Objet d'environnement externe" },

        { "EXTENVOBJ_TYPE_PERL",                    "Script Perl" },
        { "EXTENVOBJ_TYPE_PHP",                     "Script PHP" },

        { "EXTENVOBJ_ERRM_LOAD_FAILED",             "L'objet d'environnement externe '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "EXTENVOBJ_ERRM_LOAD_CONTENTS_FAILED",    "Le contenu de l'objet d'environnement externe '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "EXTENVOBJ_ERRM_ADD_FAILED",              "L'objet d'environnement externe '{0}' n'a pas pu \u00eatre ajout\u00e9 dans la base de donn\u00e9es." },
        { "EXTENVOBJ_ERRM_UPDATE_FAILED",           "L'objet d'environnement externe '{0}' n'a pas pu \u00eatre mis \u00e0 jour dans la base de donn\u00e9es." },
        { "EXTENVOBJ_ERRM_REMOVE_FAILED",           "L'objet d'environnement externe '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "EXTENVOBJ_ERRM_WAS_REMOVED",             "L'objet d'environnement externe '{0}' ne figure plus dans la base de donn\u00e9es." },

        { "EXTENVOBJ_ERRM_SET_COMMENT_FAILED",      "Le commentaire sur l'objet d'environnement externe '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },

        //
        // Java Package
        //
        { "JAVAPACKAGE_TYPE_JAVAPACKAGE",           "Package Java" },

        //
        // Java Class
        //
        { "JAVACLASS_TYPE_JAVACLASS",                           "Classe Java" },

        { "JAVACLASS_ERRM_LOAD_FAILED",                         "La classe Java '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "JAVACLASS_ERRM_LOAD_DESCRIPTION_FAILED",             "La description de la classe Java '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "JAVACLASS_ERRM_ADD_FAILED",                          "La classe Java '{0}' n'a pas pu \u00eatre ajout\u00e9e dans la base de donn\u00e9es." },
        { "JAVACLASS_ERRM_UPDATE_FAILED",                       "La classe Java '{0}' n'a pas pu \u00eatre mise \u00e0 jour dans la base de donn\u00e9es." },
        { "JAVACLASS_ERRM_REMOVE_FAILED",                       "La classe Java '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "JAVACLASS_ERRM_WAS_REMOVED",                         "La classe Java '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "JAVACLASS_ERRM_SET_COMMENT_FAILED",                  "Le commentaire sur la classe Java '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },

        { "JAVACLASS_ERRM_FILE_NOT_FOUND",                      "Le fichier '{0}' n'existe pas. Vous devez d\u00e9signer un fichier existant." },
        { "JAVACLASS_ERRM_CANT_READ_FILE",                      "Le fichier '{0}' n'a pas pu \u00eatre lu." },
        { "JAVACLASS_ERRM_INVALID_CLASS_FILE",                  "Le fichier '{0}' n'est pas un fichier de classe Java correct." },

        //
        // JAR Files
        //
        { "JARFILE_TYPE_JARFILE",                           "Fichier JAR" },

        { "JARFILE_ERRM_LOAD_JAVACLASS_SET_FAILED",         "L'ensemble de classes Java du fichier JAR '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "JARFILE_ERRM_LOAD_FAILED",                       "Le fichier JAR '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "JARFILE_ERRM_ADD_FAILED",                        "Le fichier JAR '{0}' n'a pas pu \u00eatre ajout\u00e9 dans la base de donn\u00e9es." },
        { "JARFILE_ERRM_UPDATE_FAILED",                     "Le fichier JAR '{0}' n'a pas pu \u00eatre mis \u00e0 jour dans la base de donn\u00e9es." },
        { "JARFILE_ERRM_REMOVE_FAILED",                     "Le fichier JAR '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "JARFILE_ERRM_WAS_REMOVED",                       "Le fichier JAR '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "JARFILE_ERRM_SET_COMMENT_FAILED",                "Le commentaire sur le fichier JAR '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },

        //
        // User
        //
        { "USER_TYPE_USER",                             "Utilisateur" },
        { "USER_TYPE_GROUP",                            "Groupe" },
        { "USER_TYPE_PUBLISHER",                        "Editeur" },
        { "USER_TYPE_REMOTE",                           "Utilisateur distant" },
        { "USER_TYPE_CONSOLIDATED",                     "Utilisateur consolid\u00e9" },

        { "USER_SEND_FREQ_PERIODICALLY",                "Toutes les {0} heures" },
        { "USER_SEND_FREQ_DAILY",                       "Quotidiennement \u00e0 {0}" },
        { "USER_LOCKED_AND_REASON_LOCKED",              "{0} ({1})" },

        { "USER_ERRM_LOAD_FAILED_USER",                                     "L'utilisateur '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "USER_ERRM_LOAD_FAILED_GROUP",                                    "Le groupe '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "USER_ERRM_LOAD_FAILED_PUBLISHER",                                "L'\u00e9diteur '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "USER_ERRM_LOAD_FAILED_REMOTE",                                   "L'utilisateur distant '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "USER_ERRM_LOAD_FAILED_CONSOLIDATED",                             "L'utilisateur consolid\u00e9 '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "USER_ERRM_LOAD_PASSWORD_FAILED_USER",                            "Le mot de passe de l'utilisateur '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "USER_ERRM_LOAD_PASSWORD_FAILED_GROUP",                           "Le mot de passe du groupe '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "USER_ERRM_LOAD_PASSWORD_FAILED_PUBLISHER",                       "Le mot de passe de l'\u00e9diteur '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "USER_ERRM_LOAD_PASSWORD_FAILED_REMOTE",                          "Le mot de passe de l'utilisateur distant '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "USER_ERRM_LOAD_PASSWORD_FAILED_CONSOLIDATED",                    "Le mot de passe de l'utilisateur consolid\u00e9 '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },

        { "USER_ERRM_LOAD_OPTIONS_FAILED_USER",                             "Les options de base de donn\u00e9es de l'utilisateur '{0}' n'ont pas pu \u00eatre lues dans la base de donn\u00e9es." },
        { "USER_ERRM_LOAD_OPTIONS_FAILED_GROUP",                            "Les options de base de donn\u00e9es du groupe '{0}' n'ont pas pu \u00eatre lues dans la base de donn\u00e9es." },
        { "USER_ERRM_LOAD_OPTIONS_FAILED_PUBLISHER",                        "Les options de base de donn\u00e9es de l'\u00e9diteur '{0}'n'ont pas pu \u00eatre lues dans la base de donn\u00e9es." },
        { "USER_ERRM_LOAD_OPTIONS_FAILED_REMOTE",                           "Les options de base de donn\u00e9es de l'utilisateur distant '{0}' n'ont pas pu \u00eatre lues dans la base de donn\u00e9es." },
        { "USER_ERRM_LOAD_OPTIONS_FAILED_CONSOLIDATED",                     "Les options de base de donn\u00e9es de l'utilisateur consolid\u00e9 '{0}' n'ont pas pu \u00eatre lues dans la base de donn\u00e9es." },

        { "USER_ERRM_SET_OPTION_FAILED_USER",                               "L'option de base de donn\u00e9es '{0}' de l'utilisateur '{1}' n'a pas pu \u00eatre \u00e9crite dans la base de donn\u00e9es." },
        { "USER_ERRM_SET_OPTION_FAILED_GROUP",                              "L'option de base de donn\u00e9es '{0}' du groupe '{1}' n'a pas pu \u00eatre \u00e9crite dans la base de donn\u00e9es." },
        { "USER_ERRM_SET_OPTION_FAILED_PUBLISHER",                          "L'option de base de donn\u00e9es '{0}' de l'\u00e9diteur '{1}' n'a pas pu \u00eatre \u00e9crite dans la base de donn\u00e9es." },
        { "USER_ERRM_SET_OPTION_FAILED_REMOTE",                             "L'option de base de donn\u00e9es '{0}' de l'utilisateur distant '{1}' n'a pas pu \u00eatre \u00e9crite dans la base de donn\u00e9es." },
        { "USER_ERRM_SET_OPTION_FAILED_CONSOLIDATED",                       "L'option de base de donn\u00e9es '{0}' de l'utilisateur consolid\u00e9 '{1}' n'a pas pu \u00eatre \u00e9crite dans la base de donn\u00e9es." },

        { "USER_ERRM_LOAD_STATISTICS_FAILED_REMOTE",                        "Les statistiques SQL Remote de l'utilisateur distant '{0}' n'ont pas pu \u00eatre lues dans la base de donn\u00e9es." },
        { "USER_ERRM_LOAD_STATISTICS_FAILED_CONSOLIDATED",                  "Les statistiques SQL Remote de l'utilisateur consolid\u00e9 '{0}' n'ont pas pu \u00eatre lues dans la base de donn\u00e9es." },

        { "USER_ERRM_CREATE_FAILED_USER",                                   "L'utilisateur '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "USER_ERRM_CREATE_FAILED_GROUP",                                  "Le groupe '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "USER_ERRM_CREATE_FAILED_PUBLISHER",                              "L'\u00e9diteur '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "USER_ERRM_CREATE_FAILED_REMOTE",                                 "L'utilisateur distant '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "USER_ERRM_CREATE_FAILED_CONSOLIDATED",                           "L'utilisateur consolid\u00e9 '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },

        { "USER_ERRM_MODIFY_FAILED_USER",                                   "L'utilisateur '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },
        { "USER_ERRM_MODIFY_FAILED_GROUP",                                  "Le groupe '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },
        { "USER_ERRM_MODIFY_FAILED_PUBLISHER",                              "L'\u00e9diteur '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },
        { "USER_ERRM_MODIFY_FAILED_REMOTE",                                 "L'utilisateur distant '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },
        { "USER_ERRM_MODIFY_FAILED_CONSOLIDATED",                           "L'utilisateur consolid\u00e9 '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },

        { "USER_ERRM_DELETE_FAILED_USER",                                   "L'utilisateur '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "USER_ERRM_DELETE_FAILED_GROUP",                                  "Le groupe '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "USER_ERRM_DELETE_FAILED_PUBLISHER",                              "L'\u00e9diteur '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "USER_ERRM_DELETE_FAILED_REMOTE",                                 "L'utilisateur distant '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "USER_ERRM_DELETE_FAILED_CONSOLIDATED",                           "L'utilisateur consolid\u00e9 '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },

        { "USER_ERRM_WAS_DELETED_USER",                                     "L'utilisateur '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "USER_ERRM_WAS_DELETED_GROUP",                                    "Le groupe '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "USER_ERRM_WAS_DELETED_PUBLISHER",                                "L'\u00e9diteur '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "USER_ERRM_WAS_DELETED_REMOTE",                                   "L'utilisateur distant '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "USER_ERRM_WAS_DELETED_CONSOLIDATED",                             "L'utilisateur consolid\u00e9 '{0}' ne figure plus dans la base de donn\u00e9es." },

        { "USER_ERRM_SET_COMMENT_FAILED_USER",                              "Le commentaire sur l'utilisateur '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "USER_ERRM_SET_COMMENT_FAILED_GROUP",                             "Le commentaire sur le groupe '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "USER_ERRM_SET_COMMENT_FAILED_PUBLISHER",                         "Le commentaire sur l'\u00e9diteur '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "USER_ERRM_SET_COMMENT_FAILED_REMOTE",                            "Le commentaire sur l'utilisateur distant '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "USER_ERRM_SET_COMMENT_FAILED_CONSOLIDATED",                      "Le commentaire sur l'utilisateur consolid\u00e9 '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },

        { "USER_ERRM_VERIFY_PASSWORD_BYTE_LENGTH_FAILED",                   "Une erreur est survenue lors de la tentative de calcul de la longueur en octets du mot de passe" },

        //
        // Membership
        //
        { "MEMBERSHIP_TYPE_MEMBERSHIP",                     "Appartenance \u00e0 un groupe" },

        { "MEMBERSHIP_ERRM_LOAD_FAILED",                    "L'appartenance \u00e0 un groupe '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "MEMBERSHIP_ERRM_CREATE_FAILED",                  "Une erreur est survenue lors de la tentative d'ajout de l'utilisateur '{0}' dans le groupe '{1}'." },
        { "MEMBERSHIP_ERRM_DELETE_FAILED",                  "Une erreur est survenue lors de la tentative de retrait de l'utilisateur '{0}' du groupe '{1}'." },
        { "MEMBERSHIP_ERRM_WAS_DELETED",                    "L'appartenance \u00e0 un groupe '{0}' ne figure plus dans la base de donn\u00e9es." },

        //
        // SQL Remote Statistics
        //
        { "SRSTAT_TYPE_SRSTAT",                     "Statistiques SQL Remote" },

        { "SRSTAT_NAME_NEXT_SEND",                  "Prochain envoi" },
        { "SRSTAT_NAME_TIME_SENT",                  "Dernier envoi" },
        { "SRSTAT_NAME_LOG_SENT",                   "Offset de journal pour envoi" },
        { "SRSTAT_NAME_CONFIRM_SENT",               "Offset de journal pour confirmation" },
        { "SRSTAT_NAME_SEND_COUNT",                 "Envoi du d\u00e9compte" },
        { "SRSTAT_NAME_RESEND_COUNT",               "Renvoi du d\u00e9compte" },
        { "SRSTAT_NAME_TIME_RECEIVED",              "Derni\u00e8re r\u00e9ception" },
        { "SRSTAT_NAME_LOG_RECEIVED",               "Offset de journal pour r\u00e9ception" },
        { "SRSTAT_NAME_CONFIRM_RECEIVED",           "Offset pour confirmation de r\u00e9ception" },
        { "SRSTAT_NAME_RECEIVE_COUNT",              "R\u00e9ception du d\u00e9compte" },
        { "SRSTAT_NAME_RERECEIVE_COUNT",            "Nouvelle r\u00e9ception du d\u00e9compte" },

        //
        // Login Policy
        //
        { "LOGINPOL_TYPE_LOGINPOL",                         "Strat\u00e9gie de login" },

        { "LOGINPOL_OPTION_PASSWORD_LIFE_TIME",             "Dur\u00e9e de vie du mot de passe" },
        { "LOGINPOL_OPTION_PASSWORD_GRACE_TIME",            "P\u00e9riode de gr\u00e2ce du mot de passe" },
        { "LOGINPOL_OPTION_PASSWORD_EXPIRY_ON_NEXT_LOGIN",  "Expiration du mot de passe \u00e0 la connexion suivante" },
        { "LOGINPOL_OPTION_LOCKED",                         "Verrouill\u00e9" },
        { "LOGINPOL_OPTION_MAX_CONNECTIONS",                "Connexions maximales" },
        { "LOGINPOL_OPTION_MAX_FAILED_LOGIN_ATTEMPTS",      "Nombre maximal de tentatives de connexion" },
        { "LOGINPOL_OPTION_MAX_DAYS_SINCE_LOGIN",           "Nombre maximal de jours depuis la connexion" },
        { "LOGINPOL_OPTION_MAX_NON_DBA_CONNECTIONS",        "Nombre maximal de connexions non DBA" },

        { "LOGINPOL_VALUE_UNLIMITED",                       "Illimit\u00e9" },

        { "LOGINPOL_ERRM_LOAD_FAILED",                      "La strat\u00e9gie de login '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "LOGINPOL_ERRM_CREATE_FAILED",                    "La strat\u00e9gie de login '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "LOGINPOL_ERRM_MODIFY_FAILED",                    "La strat\u00e9gie de login '{0}' n'a pas pu \u00eatre modifi\u00e9e dans la base de donn\u00e9es." },
        { "LOGINPOL_ERRM_DELETE_FAILED",                    "La strat\u00e9gie de login '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "LOGINPOL_ERRM_WAS_DELETED",                      "La strat\u00e9gie de login '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "LOGINPOL_ERRM_SET_COMMENT_FAILED",               "Le commentaire sur la strat\u00e9gie de login '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },

        //
        // Login Mapping
        //
        { "LOGINMAP_TYPE_INTEGRATED",               "Login int\u00e9gr\u00e9" },
        { "LOGINMAP_TYPE_KERBEROS",                 "Login Kerberos" },

        { "LOGINMAP_MODE_STANDARD",                 "Standard" },
        { "LOGINMAP_MODE_INTEGRATED",               "Int\u00e9gr\u00e9" },
        { "LOGINMAP_MODE_KERBEROS",                 "Kerberos" },

        { "LOGINMAP_ERRM_LOAD_FAILED_INTEGRATED",               "Le login int\u00e9gr\u00e9 '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "LOGINMAP_ERRM_LOAD_FAILED_KERBEROS",                 "Le login Kerberos '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "LOGINMAP_ERRM_CREATE_FAILED_INTEGRATED",             "Le login int\u00e9gr\u00e9 '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "LOGINMAP_ERRM_CREATE_FAILED_KERBEROS",               "Le login Kerberos '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "LOGINMAP_ERRM_DELETE_FAILED_INTEGRATED",             "Le login int\u00e9gr\u00e9 '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "LOGINMAP_ERRM_DELETE_FAILED_KERBEROS",               "Le login Kerberos '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "LOGINMAP_ERRM_WAS_DELETED_INTEGRATED",               "Le login int\u00e9gr\u00e9 '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "LOGINMAP_ERRM_WAS_DELETED_KERBEROS",                 "Le login Kerberos '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "LOGINMAP_ERRM_SET_COMMENT_FAILED_INTEGRATED",        "Le commentaire sur le login int\u00e9gr\u00e9 '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "LOGINMAP_ERRM_SET_COMMENT_FAILED_KERBEROS",          "Le commentaire sur le login Kerberos '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },

        //
        // SQL Remote Message Type
        //
        { "SRMSGTYPE_TYPE_SRMSGTYPE",               "Type de message SQL Remote" },

        { "SRMSGTYPE_ERRM_LOAD_FAILED",             "Le type de message SQL Remote '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "SRMSGTYPE_ERRM_CREATE_FAILED",           "Le type de message SQL Remote '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "SRMSGTYPE_ERRM_MODIFY_FAILED",           "Le type de message SQL Remote '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },
        { "SRMSGTYPE_ERRM_DELETE_FAILED",           "Le type de message SQL Remote '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "SRMSGTYPE_ERRM_WAS_DELETED",             "Le type de message SQL Remote '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "SRMSGTYPE_ERRM_SET_COMMENT_FAILED",      "Le commentaire sur le type de message SQL Remote '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },

        //
        // Mobilink User
        //
        { "MLUSER_TYPE_MLUSER",                     "Utilisateur MobiLink" },

        { "MLUSER_ERRM_LOAD_FAILED",                "L'utilisateur MobiLink '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "MLUSER_ERRM_CREATE_FAILED",              "L'utilisateur MobiLink '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "MLUSER_ERRM_MODIFY_FAILED",              "L'utilisateur MobiLink '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },
        { "MLUSER_ERRM_DELETE_FAILED",              "L'utilisateur MobiLink '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "MLUSER_ERRM_WAS_DELETED",                "L'utilisateur MobiLink '{0}' ne figure plus dans la base de donn\u00e9es." },

        //
        // Publication
        //
        { "PUB_TYPE_PUB",                               "Publication" },

        { "PUB_SYNC_TYPE_LOGSCAN",                      "Balayage du journal" },
        { "PUB_SYNC_TYPE_SCRIPTED_UPLOAD",              "T\u00e9l\u00e9chargement par script" },
        { "PUB_SYNC_TYPE_DOWNLOAD_ONLY",                "Transfert uniquement" },

        { "PUB_ERRM_LOAD_FAILED",                       "La publication '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "PUB_ERRM_LOAD_ARTICLE_SET_FAILED",           "L'ensemble d'articles de la publication '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "PUB_ERRM_CREATE_FAILED",                     "La publication '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "PUB_ERRM_MODIFY_FAILED",                     "La publication '{0}' n'a pas pu \u00eatre modifi\u00e9e dans la base de donn\u00e9es." },
        { "PUB_ERRM_DELETE_FAILED",                     "La publication '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "PUB_ERRM_WAS_DELETED",                       "La publication '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "PUB_ERRM_SET_COMMENT_FAILED",                "Le commentaire sur la publication '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "PUB_ERRM_SET_SYNC_SETTINGS_FAILED",          "Les param\u00e8tres de synchronisation de la publication '{0}' n'ont pas pu \u00eatre \u00e9crits dans la base de donn\u00e9es." },

        //
        // Article
        //
        { "ARTICLE_TYPE_ARTICLE",                       "Article" },

        { "ARTICLE_ERRM_LOAD_FAILED",                   "L'article '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "ARTICLE_ERRM_LOAD_COLUMN_SET_FAILED",        "L'ensemble de colonnes de l'article '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "ARTICLE_ERRM_CREATE_FAILED",                 "L'article '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "ARTICLE_ERRM_MODIFY_FAILED",                 "L'article '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },
        { "ARTICLE_ERRM_DELETE_FAILED",                 "L'article '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "ARTICLE_ERRM_WAS_DELETED",                   "L'article '{0}' ne figure plus dans la base de donn\u00e9es." },

        //
        // SQL Remote Subscription
        //
        { "SRSUB_TYPE_SRSUB",                           "Souscription SQL Remote" },

        { "SRSUB_STATUS_STARTED",                       "D\u00e9marr\u00e9e" },
        { "SRSUB_STATUS_STOPPED",                       "Arr\u00eat\u00e9e" },

        { "SRSUB_ERRM_LOAD_FAILED",                     "La souscription SQL Remote '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "SRSUB_ERRM_CREATE_FAILED",                   "La souscription SQL Remote '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "SRSUB_ERRM_DELETE_FAILED",                   "La souscription SQL Remote '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "SRSUB_ERRM_WAS_DELETED",                     "La souscription SQL Remote '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "SRSUB_ERRM_START_FAILED",                    "La souscription SQL Remote '{0}' n'a pas pu \u00eatre d\u00e9marr\u00e9e." },
        { "SRSUB_ERRM_STOP_FAILED",                     "La souscription SQL Remote '{0}' n'a pas pu \u00eatre arr\u00eat\u00e9e." },
        { "SRSUB_ERRM_SYNC_FAILED",                     "La souscription SQL Remote '{0}' n'a pas pu \u00eatre synchronis\u00e9e." },

        //
        // Mobilink Subscription
        //
        { "MLSUB_TYPE_MLSUB",                           "Souscription de synchronisation" },

        { "MLSUB_ERRM_LOAD_FAILED",                     "La souscription de synchronisation '{0}' n'a pas pu \u00eatre lue dans la base de donn\u00e9es." },
        { "MLSUB_ERRM_CREATE_FAILED",                   "La souscription de synchronisation '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es." },
        { "MLSUB_ERRM_MODIFY_FAILED",                   "La souscription de synchronisation '{0}' n'a pas pu \u00eatre modifi\u00e9e dans la base de donn\u00e9es." },
        { "MLSUB_ERRM_DELETE_FAILED",                   "La souscription de synchronisation '{0}' n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es." },
        { "MLSUB_ERRM_WAS_DELETED",                     "La souscription de synchronisation '{0}' ne figure plus dans la base de donn\u00e9es." },

        //
        // Synchronization Profile
        //
        { "SYNCPROF_TYPE_SYNCPROF",                     "Profil de synchronisation" },

        { "SYNCPROF_ERRM_LOAD_FAILED",                  "Le profil de synchronisation '{0} n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "SYNCPROF_ERRM_CREATE_FAILED",                "Le profil de synchronisation '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "SYNCPROF_ERRM_MODIFY_FAILED",                "Le profil de synchronisation '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },
        { "SYNCPROF_ERRM_DELETE_FAILED",                "Le profil de synchronisation '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "SYNCPROF_ERRM_WAS_DELETED",                  "Le fichier de synchronisation '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "SYNCPROF_ERRM_SET_COMMENT_FAILED",           "Le commentaire sur le profil de synchronisation '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },
        { "SYNCPROF_ERRM_SYNCHRONIZE_FAILED",           "Une erreur s'est produite pendant la tentative de synchronisation \u00e0 l'aide du profil de synchronisation '{0}'." },
        { "SYNCPROF_ERRM_GET_SYNCHRONIZE_MESSAGES_FAILED",
                                                        "Une erreur s'est produite pendant la tentative de lecture des messages de synchronisation pour le profil de synchronisation '{0}'." },

        //
        // Mobilink Connection Type
        //
        { "ML_CONN_TYPE_TCPIP",                         "TCP/IP" },
        { "ML_CONN_TYPE_TLS",                           "TLS" },
        { "ML_CONN_TYPE_HTTP",                          "HTTP" },
        { "ML_CONN_TYPE_HTTPS",                         "HTTPS" },

        //
        // Mobilink Size Units
        //
        { "ML_SIZE_UNITS_BYTES",                        "octets" },
        { "ML_SIZE_UNITS_KILOBYTES",                    "kilo-octets" },
        { "ML_SIZE_UNITS_MEGABYTES",                    "m\u00e9ga-octets" },
        { "ML_SIZE_UNITS_GIGABYTES",                    "giga-octets" },
        { "ML_SIZE_UNITS_PERCENT",                      "pourcentage de m\u00e9moire physique" },

        //
        // Dbspaces
        //
        { "DBSPACE_TYPE_DBSPACE",               "Dbspace" },

        { "DBSPACE_PREALLOC_UNITS_PAGES",       "pages" },
        { "DBSPACE_PREALLOC_UNITS_BYTES",       "octets" },
        { "DBSPACE_PREALLOC_UNITS_KILOBYTES",   "kilo-octets" },
        { "DBSPACE_PREALLOC_UNITS_MEGABYTES",   "m\u00e9ga-octets" },
        { "DBSPACE_PREALLOC_UNITS_GIGABYTES",   "giga-octets" },
        { "DBSPACE_PREALLOC_UNITS_TERABYTES",   "t\u00e9ra-octets" },

        { "DBSPACE_ERRM_LOAD_FAILED",                       "Le dbspace '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DBSPACE_ERRM_CREATE_FAILED",                     "Le dbspace '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "DBSPACE_ERRM_DELETE_FAILED",                     "Le dbspace '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "DBSPACE_ERRM_WAS_DELETED",                       "Le dbspace '{0}' ne figure plus dans la base de donn\u00e9es." },

        { "DBSPACE_ERRM_RENAME_FAILED",                     "Une erreur est survenue lors de la tentative de modification du nom de la table '{0}'." },

        { "DBSPACE_ERRM_PREALLOC_FAILED",                   "Une erreur est survenue lors de la tentative de pr\u00e9allocation d'espace au dbspace '{0}'." },

        //
        // Remote Servers
        //
        { "REMSERVER_TYPE_REMSERVER",                           "Serveur distant" },

        { "REMSERVER_SRV_TYPE_SQL_ANYWHERE",                    "SQL Anywhere" },
        { "REMSERVER_SRV_TYPE_ULTRALITE",                       "UltraLite" },
        { "REMSERVER_SRV_TYPE_SYBASE_ASE",                      "Sybase Adaptive Server Enterprise" },
        { "REMSERVER_SRV_TYPE_SYBASE_IQ",                       "Sybase IQ" },
        { "REMSERVER_SRV_TYPE_IBM_DB2",                         "IBM DB/2" },
        { "REMSERVER_SRV_TYPE_MICROSOFT_SQL_SERVER",            "Microsoft SQL Server" },
        { "REMSERVER_SRV_TYPE_MICROSOFT_ACCESS",                "Microsoft Access" },
        { "REMSERVER_SRV_TYPE_ORACLE",                          "Oracle" },
        { "REMSERVER_SRV_TYPE_MY_SQL",                          "MySQL" },
        { "REMSERVER_SRV_TYPE_ADVANTAGE_DATABASE_SERVER",       "Advantage Database Server" },
        { "REMSERVER_SRV_TYPE_GENERIC",                         "G\u00e9n\u00e9rique" },

        { "REMSERVER_CONN_TYPE_ODBC",                           "ODBC" },
        { "REMSERVER_CONN_TYPE_JDBC",                           "JDBC" },

        { "REMSERVER_ERRM_LOAD_FAILED",                         "Le serveur distant '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "REMSERVER_ERRM_LOAD_TABLE_SET_FAILED",               "L'ensemble de tables n'a pas pu \u00eatre extrait du serveur distant '{0}'." },
        { "REMSERVER_ERRM_LOAD_PROCEDURE_SET_FAILED",           "L'ensemble de proc\u00e9dures n'a pas pu \u00eatre extrait du serveur distant '{0}'." },
        { "REMSERVER_ERRM_CREATE_FAILED",                       "Le serveur distant '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "REMSERVER_ERRM_MODIFY_FAILED",                       "Le serveur distant '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },
        { "REMSERVER_ERRM_DELETE_FAILED",                       "Le serveur distant '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "REMSERVER_ERRM_WAS_DELETED",                         "Le serveur distant '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "REMSERVER_ERRM_TEST_CONNECTION_FAILED",              "Une erreur est survenue lors de la tentative de connexion au serveur distant '{0}'." },
        { "REMSERVER_ERRM_CLOSE_CONNECTION_FAILED",             "Une erreur est survenue lors de la tentative de fermeture de la connexion du serveur au serveur distant '{0}'." },

        //
        // Remote Table
        //
        { "REMTABLE_TYPE_SYSTEM_TABLE",                     "Table syst\u00e8me" },
        { "REMTABLE_TYPE_TABLE",                            "Table" },
        { "REMTABLE_TYPE_GBLTEMP",                          "Table temporaire globale" },
        { "REMTABLE_TYPE_LOCALTEMP",                        "Table temporaire locale" },
        { "REMTABLE_TYPE_SYSTEM_VIEW",                      "Vue syst\u00e8me" },
        { "REMTABLE_TYPE_VIEW",                             "Vue" },
        { "REMTABLE_TYPE_ALIAS",                            "Alias" },
        { "REMTABLE_TYPE_SYNONYM",                          "Synonyme" },

        { "REMTABLE_ERRM_LOAD_COLUMN_SET_FAILED",           "L'ensemble de colonnes n'a pas pu \u00eatre extrait pour la table distante '{0}'." },
        { "REMTABLE_ERRM_LOAD_PKEY_FAILED",                 "La cl\u00e9 primaire n'a pas pu \u00eatre extraite pour la table distante '{0}'." },

        //
        // Directory Access Servers
        //
        { "DIRSERVER_TYPE_DIRSERVER",                       "Serveur d'acc\u00e8s aux r\u00e9pertoires" },

        { "DIRSERVER_ERRM_LOAD_FAILED",                     "Le serveur d'acc\u00e8s aux r\u00e9pertoires '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "DIRSERVER_ERRM_LOAD_SUBDIRECTORY_SET_FAILED",    "L'ensemble de sous-r\u00e9pertoires n'a pas pu \u00eatre extrait du serveur d'acc\u00e8s aux r\u00e9pertoires '{0}'." },
        { "DIRSERVER_ERRM_CREATE_FAILED",                   "Le serveur d'acc\u00e8s aux r\u00e9pertoires '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "DIRSERVER_ERRM_DELETE_FAILED",                   "Le serveur d'acc\u00e8s aux r\u00e9pertoires '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "DIRSERVER_ERRM_WAS_DELETED",                     "Le serveur d'acc\u00e8s aux r\u00e9pertoires '{0}' ne figure plus dans la base de donn\u00e9es." },

        //
        // External Login
        //
        { "EXTLOGIN_TYPE_EXTLOGIN",                     "Login externe" },

        { "EXTLOGIN_ERRM_LOAD_FAILED",                  "Le login externe '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "EXTLOGIN_ERRM_CREATE_FAILED",                "Le login externe '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "EXTLOGIN_ERRM_DELETE_FAILED",                "Le login externe '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "EXTLOGIN_ERRM_WAS_DELETED",                  "Le login externe '{0}' ne figure plus dans la base de donn\u00e9es." },

        //
        // Web Service
        //
        { "WEBSERVICE_TYPE_WEBSERVICE",                     "Service Web" },

        { "WEBSERVICE_SERVICE_TYPE_NAME_RAW",               "Raw" },
        { "WEBSERVICE_SERVICE_TYPE_NAME_XML",               "XML" },
        { "WEBSERVICE_SERVICE_TYPE_NAME_HTML",              "HTML" },
        { "WEBSERVICE_SERVICE_TYPE_NAME_JSON",              "JSON" },
        { "WEBSERVICE_SERVICE_TYPE_NAME_SOAP",              "SOAP" },
        { "WEBSERVICE_SERVICE_TYPE_NAME_DISH",              "DISH" },

        { "WEBSERVICE_SERVICE_TYPE_DESC_RAW",               "Le jeu de r\u00e9sultats de l'instruction ou de la proc\u00e9dure SQL est envoy\u00e9 au client sans formatage suppl\u00e9mentaire." },
        { "WEBSERVICE_SERVICE_TYPE_DESC_XML",               "Le jeu de r\u00e9sultats de l'instruction ou de la proc\u00e9dure SQL est suppos\u00e9 \u00eatre au format XML. S'il ne l'est pas, il est converti au format XML RAW." },
        { "WEBSERVICE_SERVICE_TYPE_DESC_HTML",              "Le jeu de r\u00e9sultats de l'instruction ou de la proc\u00e9dure SQL est format\u00e9 comme un document HTML avec une table contenant les lignes et les colonnes." },
        { "WEBSERVICE_SERVICE_TYPE_DESC_JSON",              "Les r\u00e9sultats de la proc\u00e9dure ou de l'instruction SQL sont des donn\u00e9es s\u00e9rialis\u00e9es JSON (Javascript Object Notation) pr\u00e9sent\u00e9es dans un tableau de lignes contenant des paires colonne/valeur." },
        { "WEBSERVICE_SERVICE_TYPE_DESC_SOAP",              "La demande doit \u00eatre une demande SOAP (Simple Object Access Protocol) correcte et le jeu de r\u00e9sultats est format\u00e9 comme une r\u00e9ponse SOAP." },
        { "WEBSERVICE_SERVICE_TYPE_DESC_DISH",              "Un service DISH sert de proxy pour un groupe de services SOAP et g\u00e9n\u00e8re un fichier WSDL (Web Services Description Language) pour chacun de ses services SOAP." },

        { "WEBSERVICE_URL_PATH_OFF",                        "D\u00e9sactiv\u00e9" },
        { "WEBSERVICE_URL_PATH_ON",                         "Activ\u00e9" },
        { "WEBSERVICE_URL_PATH_ELEMENTS",                   "El\u00e9ments" },

        { "WEBSERVICE_FORMAT_NAME_DEFAULT",                 "Par d\u00e9faut" },
        { "WEBSERVICE_FORMAT_NAME_DNET",                    ".NET" },
        { "WEBSERVICE_FORMAT_NAME_CONCRETE",                "Concret" },
        { "WEBSERVICE_FORMAT_NAME_XML",                     "XML" },

        { "WEBSERVICE_FORMAT_DESC_DEFAULT",                 "Ce format correspond toujours \u00e0 .NET, sauf pour les services SOAP g\u00e9r\u00e9s par un service DISH. Pour ces derniers, c'est le format du service DISH qui est utilis\u00e9 \u00e0 la place du format du service SOAP." },
        { "WEBSERVICE_FORMAT_DESC_DNET",                    "Format utilis\u00e9 pour les clients .NET qui acceptent le format du Dataset de Microsoft. Il est particuli\u00e8rement utile pour les clients SOAP d\u00e9velopp\u00e9s avec des outils Microsoft et compatibles Microsoft." },
        { "WEBSERVICE_FORMAT_DESC_CONCRETE",                "Format g\u00e9n\u00e9rique utilis\u00e9 par les bo\u00eetes \u00e0 outils SOAP tels que JAX-RPC (JAVA) pour g\u00e9n\u00e9rer des interfaces en corr\u00e9lation avec les jeux de r\u00e9sultats renvoy\u00e9s par SQL Anywhere." },
        { "WEBSERVICE_FORMAT_DESC_XML",                     "Format le plus compatible. Il renvoie simplement le jeu de r\u00e9sultats sous la forme d'une cha\u00eene que les clients doivent analyser pour acc\u00e9der aux divers \u00e9l\u00e9ments qu'elle contient." },

        { "WEBSERVICE_DATA_TYPE_NAME_OFF",                  "D\u00e9sactiv\u00e9" },
        { "WEBSERVICE_DATA_TYPE_NAME_ON",                   "Activ\u00e9" },
        { "WEBSERVICE_DATA_TYPE_NAME_IN",                   "Entr\u00e9e" },
        { "WEBSERVICE_DATA_TYPE_NAME_OUT",                  "Sortie" },

        { "WEBSERVICE_DATA_TYPE_DESC_OFF",                  "Il s'agit du comportement par d\u00e9faut. Pas de typage des donn\u00e9es pour les entr\u00e9es et les sorties (DNET est au format de cha\u00eene uniquement). Correspond au comportement dans SQL Anywhere version 9.0.x." },
        { "WEBSERVICE_DATA_TYPE_DESC_ON",                   "Supporte le typage des donn\u00e9es pour l'entr\u00e9e des param\u00e8tres et les r\u00e9ponses des jeux de r\u00e9sultats." },
        { "WEBSERVICE_DATA_TYPE_DESC_IN",                   "Supporte le typage des donn\u00e9es uniquement pour l'entr\u00e9e des param\u00e8tres. Les formats XML et CONCRETE ne contiennent pas d'information sur le type ; DNET est au format de cha\u00eene uniquement." },
        { "WEBSERVICE_DATA_TYPE_DESC_OUT",                  "Supporte le typage des donn\u00e9es pour les r\u00e9ponses des jeux de r\u00e9sultats de tous les formats de service SOAP ; les param\u00e8tres en entr\u00e9e sont au format de cha\u00eene uniquement." },

        { "WEBSERVICE_ERRM_LOAD_FAILED",                    "Le service Web '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "WEBSERVICE_ERRM_CREATE_FAILED",                  "Le service Web '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "WEBSERVICE_ERRM_MODIFY_FAILED",                  "Le service Web '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },
        { "WEBSERVICE_ERRM_DELETE_FAILED",                  "Le service Web '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "WEBSERVICE_ERRM_WAS_DELETED",                    "Le service Web '{0}' ne figure plus dans la base de donn\u00e9es." },
        { "WEBSERVICE_ERRM_SET_COMMENT_FAILED",             "Le commentaire sur le service Web '{0}' n'a pas pu \u00eatre \u00e9crit dans la base de donn\u00e9es." },


        //
        // Maintenance Plans
        //
        { "MAINTPLAN_TYPE_MAINTPLAN",                           "Plan de maintenance" },

        { "MAINTPLAN_STATUS_INITIALIZING",                      "Initialisation" },
        { "MAINTPLAN_STATUS_PREVALIDATION",                     "Ex\u00e9cution de la pr\u00e9validation" },
        { "MAINTPLAN_STATUS_PAGE_VALIDATION",                   "Validation des pages" },
        { "MAINTPLAN_STATUS_OBJECT_VALIDATION",                 "Validation des objets" },
        { "MAINTPLAN_STATUS_BACKUP",                            "Sauvegarde en cours" },
        { "MAINTPLAN_STATUS_POSTBACKUP",                        "Ex\u00e9cution de la post-sauvegarde" },
        { "MAINTPLAN_STATUS_TERMINATING",                       "Arr\u00eat en cours" },

        { "MAINTPLAN_STATUSMSG_PERCENT_COMPLETED",              "{0} : {1} % termin\u00e9s" },

        { "MAINTPLAN_COMMENT_GENERATED",                        "Remarque : il s'agit de la routine de gestion d'\u00e9v\u00e9nement g\u00e9n\u00e9r\u00e9e pour le plan de maintenance '{0}'." },
        { "MAINTPLAN_COMMENT_DO_NOT_MODIFY",                    "Ne pas modifier" },
        { "MAINTPLAN_COMMENT_REPORT_BEGIN",                     "Afficher le message de d\u00e9but de rapport" },
        { "MAINTPLAN_COMMENT_REPORT_END",                       "Afficher le message de fin de rapport" },
        { "MAINTPLAN_COMMENT_CHECK_FOR_ACTIVE_EVENT_INSTANCES", "V\u00e9rifier les instances d'\u00e9v\u00e9nement actives" },
        { "MAINTPLAN_COMMENT_INITIALIZE_PLAN_STATUS",           "Initialiser l'\u00e9tat du plan" },
        { "MAINTPLAN_COMMENT_DISABLE_NEW_CONNECTIONS",          "D\u00e9sactiver les nouvelles connexions" },
        { "MAINTPLAN_COMMENT_DISCONNECT_ALL_USERS",             "D\u00e9connecter tous les utilisateurs" },
        { "MAINTPLAN_COMMENT_CUSTOM_PREVALIDATION_SQL",         "SQL de pr\u00e9validation personnalis\u00e9" },
        { "MAINTPLAN_COMMENT_VALIDATE",                         "Validation" },
        { "MAINTPLAN_COMMENT_BACKUP",                           "Sauvegarde" },
        { "MAINTPLAN_COMMENT_CUSTOM_POSTBACKUP_SQL",            "SQL de post-sauvegarde personnalis\u00e9" },
        { "MAINTPLAN_COMMENT_UPDATE_PLAN_STATUS",               "Mettre \u00e0 jour l'\u00e9tat du plan" },
        { "MAINTPLAN_COMMENT_ENABLE_NEW_CONNECTIONS",           "R\u00e9activer les nouvelles connexions" },
        { "MAINTPLAN_COMMENT_EMAIL_REPORT",                     "Envoyer le rapport par email" },
        { "MAINTPLAN_COMMENT_SAVE_REPORT",                      "Enregistrer le rapport" },
        { "MAINTPLAN_COMMENT_KEEP_MOST_RECENT_REPORTS",         "Conserver les derniers rapports uniquement" },
        { "MAINTPLAN_COMMENT_CLEAR_PLAN_STATUS",                "Effacer l'\u00e9tat du plan" },

        { "MAINTPLAN_REPORT_BEGIN",                             "Plan de maintenance {0} de {1} sur {2} d\u00e9marr\u00e9 le {3} \u00e0 {4}" },
        { "MAINTPLAN_REPORT_ALREADY_RUNNING",                   "Le plan de maintenance {0} de {1} sur {2} est d\u00e9j\u00e0 en cours d'ex\u00e9cution" },
        { "MAINTPLAN_REPORT_END",                               "Plan de maintenance {0} de {1} sur {2} termin\u00e9 le {3} \u00e0 {4}" },
        { "MAINTPLAN_REPORT_DISABLE_NEW_CONNECTIONS_START",     "D\u00e9sactivation des nouvelles connexions d\u00e9marr\u00e9e le {0} \u00e0 {1}" },
        { "MAINTPLAN_REPORT_DISABLE_NEW_CONNECTIONS_FINISH",    "D\u00e9sactivation des nouvelles connexions termin\u00e9e le {0} \u00e0 {1}" },
        { "MAINTPLAN_REPORT_DISCONNECT_ALL_USERS_START",        "D\u00e9connexion de tous les utilisateurs d\u00e9marr\u00e9e le {0} \u00e0 {1}" },
        { "MAINTPLAN_REPORT_DISCONNECT_ALL_USERS_FINISH",       "D\u00e9connexion de tous les utilisateurs termin\u00e9e le {0} \u00e0 {1}" },
        { "MAINTPLAN_REPORT_CUSTOM_PREVALIDATION_SQL_START",    "Le SQL de pr\u00e9validation personnalis\u00e9 a commenc\u00e9 le {0} \u00e0 {1}" },
        { "MAINTPLAN_REPORT_CUSTOM_PREVALIDATION_SQL_END",      "Le SQL de pr\u00e9validation personnalis\u00e9 a pris fin le {0} \u00e0 {1}" },
        { "MAINTPLAN_REPORT_VALIDATE_START",                    "Validation d\u00e9marr\u00e9e le {0} \u00e0 {1}" },
        { "MAINTPLAN_REPORT_VALIDATING_DATABASE_PAGES",         "Validation des pages de base de donn\u00e9es" },
        { "MAINTPLAN_REPORT_VALIDATING_DATABASE_PAGE_CHECKSUMS","Validation des checksum de page de base de donn\u00e9es" },
        { "MAINTPLAN_REPORT_VALIDATING_TABLE",                  "Validation de la table :" },
        { "MAINTPLAN_REPORT_VALIDATING_MATERIALIZED_VIEW",      "Validation de la vue mat\u00e9rialis\u00e9e :" },
        { "MAINTPLAN_REPORT_VALIDATE_FINISH",                   "Validation termin\u00e9e le {0} \u00e0 {1}" },
        { "MAINTPLAN_REPORT_BACKUP_START",                      "Sauvegarde commenc\u00e9e le {0} \u00e0 {1}" },
        { "MAINTPLAN_REPORT_BACKING_UP_TO_IMAGE",               "Sauvegarde sur image :" },
        { "MAINTPLAN_REPORT_BACKING_UP_TO_ARCHIVE",             "Sauvegarde dans archive :" },
        { "MAINTPLAN_REPORT_BACKING_UP_TRANSACTION_LOG_TO_IMAGE","Sauvegarde du journal de transactions sur l'image :" },
        { "MAINTPLAN_REPORT_BACKING_UP_TO_TAPE",                "Sauvegarde sur bande :" },
        { "MAINTPLAN_REPORT_BACKUP_FINISH",                     "Sauvegarde termin\u00e9e le {0} \u00e0 {1}" },
        { "MAINTPLAN_REPORT_CUSTOM_POSTBACKUP_SQL_START",       "Le SQL de post-backup personnalis\u00e9 a commenc\u00e9 le {0} \u00e0 {1}" },
        { "MAINTPLAN_REPORT_CUSTOM_POSTBACKUP_SQL_END",         "Le SQL de post-backup personnalis\u00e9 a pris fin le {0} \u00e0 {1}" },
        { "MAINTPLAN_REPORT_ENABLE_NEW_CONNECTIONS_START",      "R\u00e9activation des nouvelles connexions d\u00e9marr\u00e9e le {0} \u00e0 {1}" },
        { "MAINTPLAN_REPORT_ENABLE_NEW_CONNECTIONS_FINISH",     "R\u00e9activation des nouvelles connexions termin\u00e9e le {0} \u00e0 {1}" },
        { "MAINTPLAN_REPORT_ERROR",                             "Le plan de maintenance a pris fin en raison de l'erreur suivante :" },

        { "MAINTPLAN_MAIL_SUCCESS",                             "Rapport de plan de maintenance : {0} pour {1} sur {2} : r\u00e9ussite" },
        { "MAINTPLAN_MAIL_FAILURE",                             "Rapport de plan de maintenance : {0} pour {1} sur {2} : \u00e9chec" },
        { "MAINTPLAN_MAIL_TEST_MESSAGE",                        "Message test du plan de maintenance : {0} de {1} sur {2}" },
        { "MAINTPLAN_MAIL_TEST_BODY",                           "Message test du plan de maintenance {0} de {1} sur {2} envoy\u00e9 le {3} \u00e0 {4}" },

        { "MAINTPLAN_ERRM_LOAD_FAILED",                         "Le plan de maintenance '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "MAINTPLAN_ERRM_LOAD_REPORT_SET_FAILED",              "L'ensemble de rapports de plan de maintenance '{0}' n'a pas pu \u00eatre lu dans la base de donn\u00e9es." },
        { "MAINTPLAN_ERRM_CREATE_FAILED",                       "Le plan de maintenance '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es." },
        { "MAINTPLAN_ERRM_MODIFY_FAILED",                       "Le plan de maintenance '{0}' n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es." },
        { "MAINTPLAN_ERRM_DELETE_FAILED",                       "Le plan de maintenance '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },
        { "MAINTPLAN_ERRM_WAS_DELETED",                         "Le plan de maintenance '{0}' ne figure plus dans la base de donn\u00e9es." },

        { "MAINTPLAN_ERRM_SEND_TEST_EMAIL_FAILED",              "Une erreur est survenue lors de la tentative d'envoi de l'email test." },

        { "MAINTPLAN_ERRM_MAIL_PROCEDURE_FAILED",               "Echec de {0}() :" },
        { "MAINTPLAN_ERRM_RETURN_CODE",                         "code de retour" },

        //
        // Maintenance Plan Reports
        //
        { "MAINTPLANREP_TYPE_MAINTPLANREP",                         "Rapport de plan de maintenance" },

        { "MAINTPLANREP_ERRM_DELETE_FAILED",                        "Le rapport de plan de maintenance '{0}' n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es." },

        //
        // Mirror Server
        //
        { "MIRRORSERVER_TYPE_MIRRORSERVER",                         "Serveur miroir" },

        //
        // Mirror Option
        //
        { "MIRROROPTION_TYPE_MIRROROPTION",                         "Option de miroir" },

        //
        // Database Option
        //
        { "DBOPTION_TYPE_DBOPTION",                                 "Option de base de donn\u00e9es" },

        //
        // Server Message
        //
        { "MESSAGE_TYPE_MESSAGE",                                   "Message" },

        //
        // Permissions
        //
        { "PERM_OBJECT_TYPE_TABLEPERM",                             "Autorisation sur une table" },
        { "PERM_OBJECT_TYPE_COLUMNPERM",                            "Autorisation sur une colonne" },
        { "PERM_OBJECT_TYPE_VIEWPERM",                              "Autorisation sur une vue" },
        { "PERM_OBJECT_TYPE_PROCPERM",                              "Autorisation sur une proc\u00e9dure" },
        { "PERM_OBJECT_TYPE_SEQUENCEGENPERM",                       "Autorisation sur un g\u00e9n\u00e9rateur de s\u00e9quence" },
        { "PERM_OBJECT_TYPE_DBSPACEPERM",                           "Autorisation sur un dbspace" },

        { "PERM_TYPE_SELECT",                                       "Select" },
        { "PERM_TYPE_INSERT",                                       "Insert" },
        { "PERM_TYPE_DELETE",                                       "Delete" },
        { "PERM_TYPE_UPDATE",                                       "Update" },
        { "PERM_TYPE_ALTER",                                        "Alter (Modifier)" },
        { "PERM_TYPE_REFERENCES",                                   "References (R\u00e9f\u00e9rences)" },
        { "PERM_TYPE_EXECUTE",                                      "Ex\u00e9cuter" },
        { "PERM_TYPE_USAGE",                                        "Syntaxe" },
        { "PERM_TYPE_CREATE",                                       "Cr\u00e9er" },

        { "PERM_VALUE_NOT_GRANTED",                                 "Autorisation {0} non octroy\u00e9e" },
        { "PERM_VALUE_NOT_GRANTED_BY_GRANTOR",                      "{0} autorisation non octroy\u00e9e par {1}" },
        { "PERM_VALUE_GRANTED",                                     "Autorisation {0} octroy\u00e9e" },
        { "PERM_VALUE_GRANTED_BY_GRANTOR",                          "{0} autorisation octroy\u00e9e par {1}" },
        { "PERM_VALUE_GRANTED_WITH_GRANT_OPTION",                   "Autorisation {0} avec option d'octroi (with grant option) octroy\u00e9e" },
        { "PERM_VALUE_GRANTED_WITH_GRANT_OPTION_BY_GRANTOR",        "{0} autorisation avec option d'octroi (with grant option) octroy\u00e9e par {1}" },
        { "PERM_VALUE_TABLEPERM_NOT_GRANTED",                       "Autorisation {0} sur la table non octroy\u00e9e" },
        { "PERM_VALUE_TABLEPERM_NOT_GRANTED_BY_GRANTOR",            "{0} Autorisation sur la table non octroy\u00e9e par {1}" },
        { "PERM_VALUE_TABLEPERM_GRANTED",                           "Autorisation {0} sur la table non octroy\u00e9e" },
        { "PERM_VALUE_TABLEPERM_GRANTED_BY_GRANTOR",                "{0} autorisation sur la table non octroy\u00e9e par {1}" },
        { "PERM_VALUE_TABLEPERM_GRANTED_WITH_GRANT_OPTION",         "Autorisation {0} sur la table avec option d'octroi (with grant option) octroy\u00e9e" },
        { "PERM_VALUE_TABLEPERM_GRANTED_WITH_GRANT_OPTION_BY_GRANTOR", "{0} autorisation sur la table avec option d'octroi (with grant option) octroy\u00e9e par {1}" },
        { "PERM_VALUE_TABLEPERM_COLUMNPERM",                        "Autorisation {0} sur la colonne sur des colonnes individuelles" },
        { "PERM_VALUE_TABLEPERM_COLUMNPERM_BY_GRANTOR",             "{0} Autorisation sur la colonne sur des colonnes individuelles octroy\u00e9e par {1}" },

        { "PERM_ERRM_LOAD_FAILED_TABLEPERM",                        "Impossible de lire les autorisations sur la table '{0}' pour l'utilisateur '{1}'." },
        { "PERM_ERRM_LOAD_FAILED_COLUMNPERM",                       "Impossible de lire les autorisations sur la colonne '{0}' pour l'utilisateur '{1}'." },
        { "PERM_ERRM_LOAD_FAILED_VIEWPERM",                         "Impossible de lire les autorisations sur la vue '{0}' pour l'utilisateur '{1}'." },
        { "PERM_ERRM_LOAD_FAILED_PROCPERM",                         "Impossible de lire les autorisations sur la proc\u00e9dure '{0}' pour l'utilisateur '{1}'." },
        { "PERM_ERRM_LOAD_FAILED_SEQUENCEGENPERM",                  "Impossible de lire les autorisations sur le g\u00e9n\u00e9rateur de s\u00e9quence '{0}' pour l'utilisateur '{1}'." },
        { "PERM_ERRM_LOAD_FAILED_DBSPACEPERM",                      "Impossible de lire les autorisations sur le dbspace '{0}' pour l'utilisateur '{1}'." },

        { "PERM_ERRM_CREATE_FAILED_TABLEPERM",                      "Impossible d'octroyer les autorisations sur la table '{0}' \u00e0 l'utilisateur '{1}'." },
        { "PERM_ERRM_CREATE_FAILED_COLUMNPERM",                     "Impossible d'octroyer les autorisations sur la colonne '{0}' \u00e0 l'utilisateur '{1}'." },
        { "PERM_ERRM_CREATE_FAILED_VIEWPERM",                       "Impossible d'octroyer les autorisations sur la vue '{0}' \u00e0 l'utilisateur '{1}'." },
        { "PERM_ERRM_CREATE_FAILED_PROCPERM",                       "Impossible d'octroyer les autorisations sur la proc\u00e9dure '{0}' \u00e0 l'utilisateur '{1}'." },
        { "PERM_ERRM_CREATE_FAILED_SEQUENCEGENPERM",                "Impossible d'octroyer les autorisations sur le g\u00e9n\u00e9rateur de s\u00e9quence '{0}' \u00e0 l'utilisateur '{1}'." },
        { "PERM_ERRM_CREATE_FAILED_DBSPACEPERM",                    "Impossible d'octroyer les autorisations sur le dbspace '{0}' \u00e0 l'utilisateur '{1}'." },

        { "PERM_ERRM_MODIFY_FAILED_TABLEPERM",                      "Impossible de modifier les autorisations sur la table '{0}' pour l'utilisateur '{1}'." },
        { "PERM_ERRM_MODIFY_FAILED_COLUMNPERM",                     "Impossible de modifier les autorisations sur la colonne '{0}' pour l'utilisateur '{1}'." },
        { "PERM_ERRM_MODIFY_FAILED_VIEWPERM",                       "Impossible de modifier les autorisations sur la vue '{0}' pour l'utilisateur '{1}'." },

        { "PERM_ERRM_DELETE_FAILED_TABLEPERM",                      "Impossible de r\u00e9voquer les autorisations sur la table '{0}' pour l'utilisateur '{1}'." },
        { "PERM_ERRM_DELETE_FAILED_COLUMNPERM",                     "Impossible de r\u00e9voquer les autorisations sur la colonne '{0}' pour l'utilisateur '{1}'." },
        { "PERM_ERRM_DELETE_FAILED_VIEWPERM",                       "Impossible de r\u00e9voquer les autorisations sur la vue '{0}' pour l'utilisateur '{1}'." },
        { "PERM_ERRM_DELETE_FAILED_PROCPERM",                       "Impossible de r\u00e9voquer les autorisations sur la proc\u00e9dure '{0}' pour l'utilisateur '{1}'." },
        { "PERM_ERRM_DELETE_FAILED_SEQUENCEGENPERM",                "Impossible de r\u00e9voquer les autorisations sur le g\u00e9n\u00e9rateur de s\u00e9quence '{0}' pour l'utilisateur '{1}'." },
        { "PERM_ERRM_DELETE_FAILED_DBSPACEPERM",                    "Impossible de r\u00e9voquer les autorisations sur le dbspace '{0}' pour l'utilisateur '{1}'." },

        //
        // Mail
        //
        { "MAIL_ERRM_RETURN_CODE_2",                                "Echec de xp_startmail ou de xp_startsmtp" },
        { "MAIL_ERRM_RETURN_CODE_3",                                "Echec de xp_stopmail ou de xp_stopsmtp" },
        { "MAIL_ERRM_RETURN_CODE_5",                                "Echec de xp_sendmail" },
        { "MAIL_ERRM_RETURN_CODE_11",                               "Destinataire ambigu" },
        { "MAIL_ERRM_RETURN_CODE_12",                               "La pi\u00e8ce jointe est introuvable" },
        { "MAIL_ERRM_RETURN_CODE_13",                               "Disque satur\u00e9" },
        { "MAIL_ERRM_RETURN_CODE_14",                               "Echec" },
        { "MAIL_ERRM_RETURN_CODE_15",                               "M\u00e9moire insuffisante" },
        { "MAIL_ERRM_RETURN_CODE_16",                               "Session incorrecte" },
        { "MAIL_ERRM_RETURN_CODE_17",                               "Texte trop long" },
        { "MAIL_ERRM_RETURN_CODE_18",                               "Trop de fichiers" },
        { "MAIL_ERRM_RETURN_CODE_19",                               "Trop de destinataires" },
        { "MAIL_ERRM_RETURN_CODE_20",                               "Destinataire inconnu" },
        { "MAIL_ERRM_RETURN_CODE_21",                               "Echec de connexion" },
        { "MAIL_ERRM_RETURN_CODE_22",                               "Trop de sessions" },
        { "MAIL_ERRM_RETURN_CODE_23",                               "Abandon de l'utilisateur" },
        { "MAIL_ERRM_RETURN_CODE_24",                               "Aucun MAPI" },
        { "MAIL_ERRM_RETURN_CODE_25",                               "Echec de d\u00e9marrage de la session d'email" },
        { "MAIL_ERRM_RETURN_CODE_100",                              "Erreur de socket" },
        { "MAIL_ERRM_RETURN_CODE_101",                              "Temporisation du socket" },
        { "MAIL_ERRM_RETURN_CODE_102",                              "Impossible de d\u00e9terminer le nom d'h\u00f4te du serveur SMTP" },
        { "MAIL_ERRM_RETURN_CODE_103",                              "Impossible d'\u00e9tablir la connexion au serveur SMTP" },
        { "MAIL_ERRM_RETURN_CODE_104",                              "Erreur de serveur ; r\u00e9ponse non comprise. Le message est par exemple mal format\u00e9 ou bien il ne s'agit pas d'un serveur SMTP" },
        { "MAIL_ERRM_RETURN_CODE_105",                              "Une erreur TLS s'est produite" },
        { "MAIL_ERRM_UNKNOWN_ERROR",                                "Erreur inconnue" },

        //
        // DBTools
        //
        { "DBTOOLS_ERRM_TRANSLATE_LOG_FILE_FAILED",                 "Une erreur est survenue lors de la tentative de conversion du journal de transactions '{0}'." },
        { "DBTOOLS_ERRM_GET_LOG_FILE_SETTINGS_FAILED",              "Une erreur est survenue lors de la tentative d'acc\u00e8s aux param\u00e8tres du journal de transactions de la base de donn\u00e9es '{0}'." },
        { "DBTOOLS_ERRM_SET_LOG_FILE_SETTINGS_FAILED",              "Une erreur est survenue lors de la tentative de param\u00e9trage du journal de transactions de la base de donn\u00e9es '{0}'." },
        { "DBTOOLS_ERRM_UNLOAD_DATA_FAILED",                        "Une erreur est survenue lors de la tentative de d\u00e9chargement des donn\u00e9es de la base '{0}'." },
        { "DBTOOLS_ERRM_UNLOAD_DATABASE_FAILED",                    "Une erreur est survenue lors de la tentative de d\u00e9chargement de la base de donn\u00e9es '{0}'." },
        { "DBTOOLS_ERRM_EXTRACT_DATABASE_FAILED",                   "Une erreur est survenue lors de la tentative d'extraction \u00e0 partir de la base de donn\u00e9es '{0}'." },

        //
        // SQL Statement
        //
        { "SQLSTMT_TYPE_SQLSTMT",                   "Instruction SQL" },

        //
        // Progress Messages
        //
        { "PROGRESS_ELAPSED_HOURS_MINUTES",         "{0} heures et {1} minutes se sont \u00e9coul\u00e9es" },
        { "PROGRESS_ELAPSED_HOURS_MINUTE",          "{0} heures et {1} minute se sont \u00e9coul\u00e9es" },
        { "PROGRESS_ELAPSED_HOURS",                 "{0} heures se sont \u00e9coul\u00e9es" },
        { "PROGRESS_ELAPSED_HOUR_MINUTES",          "{0} heure et {1} minutes se sont \u00e9coul\u00e9es" },
        { "PROGRESS_ELAPSED_HOUR_MINUTE",           "{0} heure et {1} minute se sont \u00e9coul\u00e9es" },
        { "PROGRESS_ELAPSED_HOUR",                  "{0} heure s'est \u00e9coul\u00e9e" },
        { "PROGRESS_ELAPSED_MINUTES_SECONDS",       "{0} minutes et {1} secondes se sont \u00e9coul\u00e9es" },
        { "PROGRESS_ELAPSED_MINUTES_SECOND",        "{0} minutes et {1} seconde se sont \u00e9coul\u00e9es" },
        { "PROGRESS_ELAPSED_MINUTES",               "{0} minutes se sont \u00e9coul\u00e9es" },
        { "PROGRESS_ELAPSED_MINUTE_SECONDS",        "{0} minute et {1} secondes se sont \u00e9coul\u00e9es" },
        { "PROGRESS_ELAPSED_MINUTE_SECOND",         "{0} minute et {1} seconde se sont \u00e9coul\u00e9es" },
        { "PROGRESS_ELAPSED_MINUTE",                "{0} minute s'est \u00e9coul\u00e9e" },
        { "PROGRESS_ELAPSED_SECONDS",               "{0} secondes se sont \u00e9coul\u00e9es" },
        { "PROGRESS_ELAPSED_SECOND",                "{0} seconde s\u2019est \u00e9coul\u00e9e" },
        { "PROGRESS_REMAINING_HOURS_MINUTES",       "Il reste environ {0} heures et {1} minutes" },
        { "PROGRESS_REMAINING_HOURS_MINUTE",        "Il reste environ {0} heures et {1} minute" },
        { "PROGRESS_REMAINING_HOURS",               "Il reste environ {0} heures" },
        { "PROGRESS_REMAINING_HOUR_MINUTES",        "Il reste environ {0} heure et {1} minutes" },
        { "PROGRESS_REMAINING_HOUR_MINUTE",         "Il reste environ {0} heure et {1} minute" },
        { "PROGRESS_REMAINING_HOUR",                "Il reste environ {0} heure" },
        { "PROGRESS_REMAINING_MINUTES_SECONDS",     "Il reste environ {0} minutes et {1} secondes" },
        { "PROGRESS_REMAINING_MINUTES_SECOND",      "Il reste environ {0} minutes et {1} seconde" },
        { "PROGRESS_REMAINING_MINUTES",             "Il reste environ {0} minutes" },
        { "PROGRESS_REMAINING_MINUTE_SECONDS",      "Il reste environ {0} minute et {1} secondes" },
        { "PROGRESS_REMAINING_MINUTE_SECOND",       "Il reste environ {0} minute et {1} seconde" },
        { "PROGRESS_REMAINING_MINUTE",              "Il reste environ {0} minute" },
        { "PROGRESS_REMAINING_SECONDS",             "Il reste environ {0} secondes" },
        { "PROGRESS_REMAINING_SECOND",              "Il reste environ {0} seconde" },

        //
        // Miscellaneous
        //
        { "MISC_YES",                               "Oui" },
        { "MISC_NO",                                "Non" },
        { "MISC_OFF",                               "D\u00e9sactiv\u00e9" },
        { "MISC_ON",                                "Activ\u00e9" },
        { "MISC_UNBOUNDED_PARENTHESIZED",           "(sans borne)" },
        { "MISC_UNNAMED_PARENTHESIZED",             "(non nomm\u00e9)" },
        { "MISC_UNKNOWN_PARENTHESIZED",             "(inconnu)" },
        { "MISC_COPY_SUFFIX",                       "_copie" },
        { "MISC_SYNTAX_CHECKING_ONLY",              "V\u00e9rification de syntaxe uniquement" },
        { "MISC_PARAMETER",                         "Param\u00e8tre" },

    };

    /**
     * The bundle lookup creates the class by reflection, so it needs this public no-argument
     * constructor. The empty body runs only the superclass constructor. The superclass reads the
     * table later, on the first lookup.
     */
    public SAResourceBundle_fr() {
    }

    /**
     * The superclass calls this to get the key/value rows it indexes. It hands back the shared
     * static array itself rather than a copy, so every instance sees the same rows, and callers
     * must not change its elements.
     */
    @Override
    public Object[][] getContents() {
        // The array is built once, when the class is initialized, so repeated calls cost nothing
        // and always return the same reference.
        return contents;
    }
}
