/*
 * The byte arrays are interface constants, so every class in the package that names LSConst shares
 * the same array objects.
 */
package Caldetra.license;

/**
 * The licence check's messages and the home-relative path of its trial file, as bytes that
 * Checker turns into text. Their content is the maker's own and is not part of this source:
 * the arrays are declared empty, so the check refuses with an empty message.
 */
interface LSConst
{
  byte INVALID[] = {};
  byte EXPIRES[] = {};
  byte PRODUCT[] = {};
  byte CPUS[] = {};
  byte HOST[] = {};
  byte USERNAME[] = {};
  byte file[] = {};
}
